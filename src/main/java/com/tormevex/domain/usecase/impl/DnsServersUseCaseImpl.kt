/*
 * Converts between DnsServer and the ip_address string that DnsServersRepository stores, so only
 * the address crosses between the layers.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.data.repository.DnsServersRepository
import com.tormevex.domain.model.dnserver.DnsServer
import com.tormevex.domain.usecase.DnsServersUseCase
import javax.inject.Inject

class DnsServersUseCaseImpl @Inject constructor(
    private val dnsServersRepository: DnsServersRepository
) : DnsServersUseCase {

    /**
     * One DnsServer per stored row; an empty table gives an empty list.
     */
    override suspend fun all() = dnsServersRepository.all().map { DnsServer(it.ipAddress) }

    override suspend fun insert(dnsServer: DnsServer) = dnsServersRepository.insert(dnsServer.ipAddress)

    override suspend fun delete(dnsServer: DnsServer) = dnsServersRepository.delete(dnsServer.ipAddress)
}
