/*
 * Room access to android_packages: read every row, insert with overwrite on the package_name key,
 * and delete by name.
 */
package com.tormevex.lib.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tormevex.lib.room.entity.AndroidPackageEntity

@Dao
interface AndroidPackagesDao {
    @Query("SELECT * FROM android_packages")
    suspend fun all(): List<AndroidPackageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AndroidPackageEntity)

    /**
     * Deleting a name that is not stored removes nothing and raises no error.
     */
    @Query("DELETE FROM android_packages WHERE package_name = :packageName")
    suspend fun delete(packageName: String)
}
