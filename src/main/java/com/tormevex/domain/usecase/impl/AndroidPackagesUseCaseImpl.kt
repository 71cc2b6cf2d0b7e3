/*
 * Converts between AndroidPackage and the Room entity around AndroidPackagesRepository, so only
 * the package name crosses between the layers.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.data.repository.AndroidPackagesRepository
import com.tormevex.domain.model.androidpackage.AndroidPackage
import com.tormevex.domain.usecase.AndroidPackagesUseCase
import javax.inject.Inject

class AndroidPackagesUseCaseImpl @Inject constructor(
    private val androidPackagesRepository: AndroidPackagesRepository
) : AndroidPackagesUseCase {

    /**
     * Each stored row becomes one AndroidPackage, so an empty table yields an empty list; the
     * order is whatever the SELECT returns.
     */
    override suspend fun all() = androidPackagesRepository.all().map { AndroidPackage(it.packageName) }

    override suspend fun insert(androidPackage: AndroidPackage) = androidPackagesRepository.insert(androidPackage.packageName)

    override suspend fun delete(androidPackage: AndroidPackage) = androidPackagesRepository.delete(androidPackage.packageName)
}
