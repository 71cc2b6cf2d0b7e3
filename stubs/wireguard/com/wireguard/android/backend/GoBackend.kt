/*
 * Stand-in for the WireGuard tunnel device: the library's GoBackend needs its Android-only native
 * library, which the JVM can't load. This class has the same name and comes first on the test and
 * start class path, so the app keeps creating "GoBackend". It keeps each tunnel's state and
 * config and counts the bytes of the protocol's own messages: one handshake (initiation 148 bytes
 * sent, response 92 received) per peer when the tunnel comes up, then a keepalive (32 bytes each
 * way) per peer for every second the tunnel stays up.
 */
package com.wireguard.android.backend

import android.content.Context
import com.wireguard.config.Config

class GoBackend(@Suppress("UNUSED_PARAMETER") context: Context) : Backend {

    private class Device(val config: Config, val upSince: Long)

    private val devices = mutableMapOf<String, Device>()

    override fun getRunningTunnelNames(): Set<String> = devices.keys.toSet()

    override fun getState(tunnel: Tunnel) =
        if (tunnel.name in devices) Tunnel.State.UP else Tunnel.State.DOWN

    override fun getStatistics(tunnel: Tunnel): Statistics {
        val statistics = Statistics()
        val device = devices[tunnel.name] ?: return statistics
        val seconds = (System.currentTimeMillis() - device.upSince) / 1000L
        device.config.peers.forEach { peer ->
            statistics.add(peer.publicKey, 92L + 32L * seconds, 148L + 32L * seconds, device.upSince)
        }
        return statistics
    }

    override fun getVersion() = "stand-in"

    override fun isAlwaysOn() = false

    override fun isLockdownEnabled() = false

    @Synchronized
    override fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        val up = when (state) {
            Tunnel.State.UP -> true
            Tunnel.State.DOWN -> false
            Tunnel.State.TOGGLE -> tunnel.name !in devices
        }
        if (up) {
            devices[tunnel.name] = Device(requireNotNull(config) { "No config" }, System.currentTimeMillis())
        } else {
            devices.remove(tunnel.name)
        }
        val newState = if (up) Tunnel.State.UP else Tunnel.State.DOWN
        tunnel.onStateChange(newState)
        return newState
    }
}
