/*
 * Joins the local server cache and the API. all, insert, update and delete act on the servers
 * table through ServersDao, while load fetches the list for a uuid from ApiService and stores
 * nothing itself.
 */
package com.tormevex.data.repository

import com.tormevex.lib.retrofit.api.ApiService
import com.tormevex.lib.room.dao.ServersDao
import com.tormevex.lib.room.entity.ServerEntity
import javax.inject.Inject

class ServersRepository @Inject constructor(
    private val serversDao: ServersDao,
    private val apiService: ApiService
) {

    suspend fun all() = serversDao.all()

    /**
     * Returns the whole DataResponse, not its data field as the other API repositories do.
     */
    suspend fun load(uuid: String) = apiService.servers(uuid)

    // Null when no stored row has this host.
    suspend fun update(host: String, load: Int, vip: Boolean, vipAccess: Boolean) =
        serversDao.update(host, load, vip, vipAccess).takeIf { it > 0 }

    /**
     * A host that is already stored is overwritten with every column, because the DAO inserts with
     * REPLACE on host.
     */
    suspend fun insert(
        host: String,
        ip: String,
        load: Int,
        isoCode: String,
        countryName: String,
        cityName: String,
        vip: Boolean,
        vipAccess: Boolean
    ) = serversDao.insert(ServerEntity(host, ip, load, isoCode, countryName, cityName, vip, vipAccess))

    suspend fun delete(host: String) = serversDao.delete(host)
}
