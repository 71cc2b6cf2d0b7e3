/*
 * Builds a sample home screen in the disconnected state: a gradient box holds the compact state
 * panel and, after it, a compact list of four sample servers. Every callback is an empty lambda,
 * so the sample only renders and reacts to nothing.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.tormevex.domain.model.server.Server
import com.tormevex.ui.state.ConnectionState

// Sample content showing the disconnected state over a gradient background.
internal val DisconnectedPreviewBody: @Composable (PaddingValues) -> Unit = { insets ->
    Box(
        modifier = Modifier
            .background(Brush.verticalGradient(listOf(Color(0xFFE3E3E3), Color(0xFF5D6874))))
            .fillMaxSize()
            .padding(insets)
    ) {
        // The disconnected state carries the same server as the list's first entry. Its timestamp
        // is read again on each composition, because this lambda runs anew on every recomposition.
        HomeStateCompact(
            ConnectionState.Disconnected(
                Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
                System.currentTimeMillis()
            ),
            {},
            {},
            {},
            {}
        )
        // The first argument repeats the first list entry. The four entries differ in their third
        // value (50, 20, 100, 10), and the two trailing callbacks do nothing.
        HomeLocationsCompact(
            Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
            listOf(
                Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
                Server("google.com", "", 20, "ru", "Russia", "Moscow", false, false),
                Server("google.com", "", 100, "us", "United Stated of America", "Rock Creek", false, false),
                Server("google.com", "", 10, "se", "Sweden", "Stockholm", false, false)
            ),
            {},
            {}
        )
    }
}
