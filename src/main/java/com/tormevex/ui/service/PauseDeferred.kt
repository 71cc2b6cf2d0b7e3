/*
 * Pauses the connection for the server matching host among those fetched for uuid: shows a paused
 * notification with its location, emits a Disconnected state that keeps that server, then brings
 * the tunnel down.
 */
package com.tormevex.ui.service

import com.tormevex.ui.state.ConnectionState
import com.tormevex.utility.connection.ConnectionStateProcessor
import com.tormevex.utility.notification.Notifications
import com.wireguard.android.backend.Tunnel

// Any failure falls back to a disconnected state without a server.
internal suspend fun MainService.pauseDeferred(uuid: String, host: String): Any? = try {
    val server = serversUseCase.all(uuid).firstOrNull { it.host == host }
    if (server != null) {
        Notifications.notifyPaused(this, server.isoCode, server.countryName, server.cityName)
        ConnectionStateProcessor.emit(ConnectionState.Disconnected(server, System.currentTimeMillis()))
        // Swallows tunnel errors, so the catch below sees none of them.
        kotlin.runCatching {
            backend.setState(tunnel, Tunnel.State.DOWN, config)
        }
    } else {
        // With no match, this is treated as a plain disconnect, not a pause.
        Notifications.startForegroundDisconnected(this)
        ConnectionStateProcessor.emit(ConnectionState.Disconnected(null, System.currentTimeMillis()))
    }
} catch (e: Throwable) {
    Notifications.startForegroundDisconnected(this)
    ConnectionStateProcessor.emit(ConnectionState.Disconnected(null, System.currentTimeMillis()))
}
