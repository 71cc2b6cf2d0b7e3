/*
 * Converts between IpAddress and the plain address string that IpAddressesRepository stores, in
 * both directions.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.data.repository.IpAddressesRepository
import com.tormevex.domain.model.ip.IpAddress
import com.tormevex.domain.usecase.IpAddressesUseCase
import javax.inject.Inject

class IpAddressesUseCaseImpl @Inject constructor(
    private val ipAddressesRepository: IpAddressesRepository
) : IpAddressesUseCase {

    /**
     * One IpAddress per stored row; an empty table gives an empty list.
     */
    override suspend fun all() = ipAddressesRepository.all().map { IpAddress(it.ipAddress) }

    override suspend fun insert(ipAddress: IpAddress) = ipAddressesRepository.insert(ipAddress.ipAddress)

    override suspend fun delete(ipAddress: IpAddress) = ipAddressesRepository.delete(ipAddress.ipAddress)
}
