/*
 * Polls the traffic monitor's upload and download speeds once a second, converts them to display
 * strings and writes them into the given states until the coroutine is cancelled.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.MutableState
import com.tormevex.utility.connection.BytesConverter
import com.tormevex.utility.connection.TrafficMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun CoroutineScope.updateTrafficSpeeds(
    uploadSpeed: MutableState<String>,
    downloadSpeed: MutableState<String>
) {
    while (true) {
        // Each child is awaited before the one-second delay, so updates run one after another and
        // never overlap.
        async {
            uploadSpeed.value = BytesConverter.convert(TrafficMonitor.uploadSpeed)
            downloadSpeed.value = BytesConverter.convert(TrafficMonitor.downloadSpeed)
        }.await().also { delay(1.seconds) }
    }
}
