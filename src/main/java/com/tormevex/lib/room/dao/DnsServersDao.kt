/*
 * Room access to dns_servers: read every row, insert with overwrite on the ip_address key, and
 * delete by address.
 */
package com.tormevex.lib.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tormevex.lib.room.entity.DnsServerEntity

@Dao
interface DnsServersDao {
    @Query("SELECT * FROM dns_servers")
    suspend fun all(): List<DnsServerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DnsServerEntity)

    /**
     * An address that is not stored matches no row, so nothing is removed.
     */
    @Query("DELETE FROM dns_servers WHERE ip_address = :ipAddress")
    suspend fun delete(ipAddress: String)
}
