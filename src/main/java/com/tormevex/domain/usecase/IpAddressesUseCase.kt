/*
 * Domain contract for the stored IP addresses, expressed in IpAddress instead of entities.
 */
package com.tormevex.domain.usecase

import com.tormevex.domain.model.ip.IpAddress

interface IpAddressesUseCase {
    suspend fun all(): List<IpAddress>
    suspend fun insert(ipAddress: IpAddress)
    suspend fun delete(ipAddress: IpAddress)
}
