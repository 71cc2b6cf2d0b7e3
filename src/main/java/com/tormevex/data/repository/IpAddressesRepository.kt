/*
 * Stores, lists and removes addresses in ip_addresses through IpAddressesDao, one row per address.
 */
package com.tormevex.data.repository

import com.tormevex.lib.room.dao.IpAddressesDao
import com.tormevex.lib.room.entity.IpAddressEntity
import javax.inject.Inject

class IpAddressesRepository @Inject constructor(
    private val ipAddressesDao: IpAddressesDao
) {

    suspend fun all() = ipAddressesDao.all()

    /**
     * The address is the primary key and the insert uses REPLACE, so a repeated address stays a
     * single row.
     */
    suspend fun insert(ipAddress: String) = ipAddressesDao.insert(IpAddressEntity(ipAddress))

    suspend fun delete(ipAddress: String) = ipAddressesDao.delete(ipAddress)
}
