/*
 * Stores, lists and removes DNS server addresses in dns_servers through DnsServersDao, one row per
 * address.
 */
package com.tormevex.data.repository

import com.tormevex.lib.room.dao.DnsServersDao
import com.tormevex.lib.room.entity.DnsServerEntity
import javax.inject.Inject

class DnsServersRepository @Inject constructor(
    private val dnsServersDao: DnsServersDao
) {

    suspend fun all() = dnsServersDao.all()

    /**
     * The address is the primary key and the insert uses REPLACE, so a repeated address stays a
     * single row.
     */
    suspend fun insert(ipAddress: String) = dnsServersDao.insert(DnsServerEntity(ipAddress))

    suspend fun delete(ipAddress: String) = dnsServersDao.delete(ipAddress)
}
