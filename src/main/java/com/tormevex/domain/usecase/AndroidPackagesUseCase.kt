/*
 * Domain contract for the stored package list, expressed in AndroidPackage rather than Room
 * entities.
 */
package com.tormevex.domain.usecase

import com.tormevex.domain.model.androidpackage.AndroidPackage

interface AndroidPackagesUseCase {
    suspend fun all(): List<AndroidPackage>
    suspend fun insert(androidPackage: AndroidPackage)
    suspend fun delete(androidPackage: AndroidPackage)
}
