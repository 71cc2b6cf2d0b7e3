/*
 * Keeps three strings showing the elapsed connection time as zero-padded hours, minutes and
 * seconds. They are recomputed from the connected timestamp once a second until the calling
 * coroutine is cancelled.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.MutableState
import com.tormevex.ui.state.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun CoroutineScope.updateConnectedDuration(
    connected: ConnectionState.Connected,
    hours: MutableState<String>,
    minutes: MutableState<String>,
    seconds: MutableState<String>
) {
    delay(1.seconds)
    while (true) {
        val elapsed = System.currentTimeMillis() - connected.timestamp

        // Example: an elapsed time of 3,723,000 ms gives hour 1 and a residual of 123,000 ms. That
        // gives minute 2 and a residual of 3,000 ms, then second 3, so the display reads 01:02:03.
        val hour = elapsed / (1000L * 60 * 60)
        val hourResidual = elapsed - hour * (1000L * 60 * 60)

        hours.value = hour.toString().let { if (it.length < 2) "0$it" else it }

        val minute = hourResidual / (1000L * 60)
        val minuteResidual = hourResidual - minute * (1000L * 60)

        minutes.value = minute.toString().let { if (it.length < 2) "0$it" else it }

        val second = minuteResidual / 1000L

        seconds.value = second.toString().let { if (it.length < 2) "0$it" else it }
        delay(1.seconds)
    }
}
