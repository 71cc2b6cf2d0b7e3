/*
 * Domain contract for the stored DNS servers, expressed in DnsServer instead of entities.
 */
package com.tormevex.domain.usecase

import com.tormevex.domain.model.dnserver.DnsServer

interface DnsServersUseCase {
    suspend fun all(): List<DnsServer>
    suspend fun insert(dnsServer: DnsServer)
    suspend fun delete(dnsServer: DnsServer)
}
