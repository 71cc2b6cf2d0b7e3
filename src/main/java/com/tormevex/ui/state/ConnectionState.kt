package com.tormevex.ui.state

import com.tormevex.domain.model.server.Server

/**
 * The tunnel's state as the screens show it: the server it concerns and when it began.
 */
sealed class ConnectionState {
    abstract val data: Server?
    abstract val timestamp: Long

    // Time since timestamp, split for a clock display.
    val elapsedTime: ElapsedTime
        get() = (System.currentTimeMillis() - timestamp).coerceAtLeast(0L).let { millis ->
            ElapsedTime(millis / 3_600_000L, millis / 60_000L % 60, millis / 1000L % 60)
        }

    data class Connected(override val data: Server?, override val timestamp: Long) : ConnectionState()

    data class Connecting(val value: Server?, val millis: Long) : ConnectionState() {
        override val data get() = value
        override val timestamp get() = millis
    }

    data class Disconnected(override val data: Server?, override val timestamp: Long) : ConnectionState()

    data class Failure(override val data: Server, override val timestamp: Long) : ConnectionState()

    data class Reconnecting(override val data: Server?, override val timestamp: Long) : ConnectionState()

    data class ElapsedTime(val hours: Long, val minutesOfHour: Long, val secondsOfMinute: Long)
}
