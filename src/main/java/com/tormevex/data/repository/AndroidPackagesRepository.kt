/*
 * Carries package names between the use case and the android_packages table through
 * AndroidPackagesDao, with no mapping of its own.
 */
package com.tormevex.data.repository

import com.tormevex.lib.room.dao.AndroidPackagesDao
import com.tormevex.lib.room.entity.AndroidPackageEntity
import javax.inject.Inject

class AndroidPackagesRepository @Inject constructor(
    private val androidPackagesDao: AndroidPackagesDao
) {

    suspend fun all() = androidPackagesDao.all()

    /**
     * Wraps the name in an entity, and the DAO inserts with REPLACE, so a name already stored
     * stays as one row.
     */
    suspend fun insert(packageName: String) = androidPackagesDao.insert(AndroidPackageEntity(packageName))

    suspend fun delete(packageName: String) = androidPackagesDao.delete(packageName)
}
