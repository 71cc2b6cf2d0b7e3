/*
 * Finds the server matching host among those fetched for uuid, switches the foreground
 * notification to disconnected, emits a timestamped Disconnected state, then brings the WireGuard
 * tunnel down; with no match, only the notification and a server-less state are emitted.
 */
package com.tormevex.ui.service

import com.tormevex.ui.state.ConnectionState
import com.tormevex.utility.connection.ConnectionStateProcessor
import com.tormevex.utility.notification.Notifications
import com.wireguard.android.backend.Tunnel

// Any failure falls back to a disconnected state without a server.
internal suspend fun MainService.disconnectDeferred(uuid: String, host: String): Any? = try {
    val server = serversUseCase.all(uuid).firstOrNull { it.host == host }
    if (server != null) {
        Notifications.startForegroundDisconnected(this)
        ConnectionStateProcessor.emit(ConnectionState.Disconnected(server, System.currentTimeMillis()))
        // Tunnel errors are swallowed here, so they never reach the catch below.
        kotlin.runCatching {
            backend.setState(tunnel, Tunnel.State.DOWN, config)
        }
    } else {
        Notifications.startForegroundDisconnected(this)
        ConnectionStateProcessor.emit(ConnectionState.Disconnected(null, System.currentTimeMillis()))
    }
} catch (e: Throwable) {
    Notifications.startForegroundDisconnected(this)
    ConnectionStateProcessor.emit(ConnectionState.Disconnected(null, System.currentTimeMillis()))
}
