/*
 * Defines the route strings of the root navigation graph as one singleton per destination, and
 * both graph registration and navigation calls must use these exact strings.
 */
package com.tormevex.ui.definition

internal sealed class Routes {
    object Home : Routes() {
        fun route(): String = "home"
    }

    object Locations : Routes() {
        fun route(): String = "locations"
    }

    object Settings : Routes() {
        fun route(): String = "settings"
    }

    object AndroidPackages: Routes() {
        fun route(): String = "android-packages"
    }

    object DnsServers : Routes() {
        fun route(): String = "dns-servers"
    }

    object IpAddresses : Routes() {
        fun route(): String = "ip-addresses"
    }
}
