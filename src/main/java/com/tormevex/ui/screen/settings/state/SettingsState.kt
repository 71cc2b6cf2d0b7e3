/*
 * The settings screen's load states: not started, in progress, the three lists loaded together, or
 * the error that stopped the load. Success needs all three lists, so a partial result never
 * exists.
 */
package com.tormevex.ui.screen.settings.state

import com.tormevex.domain.model.androidpackage.AndroidPackage
import com.tormevex.domain.model.dnserver.DnsServer
import com.tormevex.domain.model.ip.IpAddress

sealed class SettingsState {
    data object Undefined : SettingsState()
    data object Processing : SettingsState()
    data class Success(
        val androidPackages: List<AndroidPackage>,
        val dnsServers: List<DnsServer>,
        val ipAddresses: List<IpAddress>,
    ) : SettingsState()
    data class Failure(val throwable: Throwable) : SettingsState()
}
