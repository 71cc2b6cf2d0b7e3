/*
 * Room access to the servers cache, keyed by host. A full insert replaces a row, while update
 * changes only load and the two VIP flags and reports how many rows it touched.
 */
package com.tormevex.lib.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tormevex.lib.room.entity.ServerEntity

@Dao
interface ServersDao {
    @Query("SELECT * FROM servers")
    suspend fun all(): List<ServerEntity>

    /**
     * REPLACE deletes any row with the same host and inserts the new one, so every column is
     * rewritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ServerEntity)

    // Returns the number of rows updated: 0 when no row has this host.
    @Query("UPDATE servers SET load = :load, vip = :vip, vip_access = :vipAccess WHERE host = :host")
    suspend fun update(host: String, load: Int, vip: Boolean, vipAccess: Boolean): Int

    /**
     * A host that is not stored matches no row and nothing is removed.
     */
    @Query("DELETE FROM servers WHERE host = :host")
    suspend fun delete(host: String)
}
