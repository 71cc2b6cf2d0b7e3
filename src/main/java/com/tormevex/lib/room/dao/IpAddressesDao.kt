/*
 * Room access to ip_addresses: read every row, insert with overwrite on the ip_address key, and
 * delete by address.
 */
package com.tormevex.lib.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tormevex.lib.room.entity.IpAddressEntity

@Dao
interface IpAddressesDao {
    @Query("SELECT * FROM ip_addresses")
    suspend fun all(): List<IpAddressEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: IpAddressEntity)

    /**
     * An address that is not stored matches no row, so nothing is removed.
     */
    @Query("DELETE FROM ip_addresses WHERE ip_address = :ipAddress")
    suspend fun delete(ipAddress: String)
}
