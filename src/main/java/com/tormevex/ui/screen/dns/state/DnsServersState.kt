/*
 * Load states of the DNS server list: not started, in progress, the loaded servers, or the thrown
 * error.
 */
package com.tormevex.ui.screen.dns.state

import com.tormevex.domain.model.dnserver.DnsServer

sealed class DnsServersState {
    data object Undefined : DnsServersState()
    data object Processing : DnsServersState()
    data class Success(val data: List<DnsServer>) : DnsServersState()
    data class Failure(val throwable: Throwable) : DnsServersState()
}
