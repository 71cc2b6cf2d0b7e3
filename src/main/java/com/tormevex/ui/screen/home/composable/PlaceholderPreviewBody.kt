/*
 * Draws a preview home body that layers the compact connection state, shown as disconnected, and
 * the compact locations list at the top-start of a gradient box, with the callbacks wired to
 * placeholder handler objects.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.tormevex.ui.state.ConnectionState

@Suppress("ktlint")
internal object PlaceholderPreviewBody{
/**
 * Background comes before fillMaxSize and padding, so the gradient fills the whole area while the
 * children sit inside the insets.
 */
public val content: @Composable (PaddingValues) -> Unit = @Composable { insets: PaddingValues ->
      Box(modifier =
          Modifier.background(Brush.verticalGradient(listOf(Color(0xFFE3E3E3), Color(0xFF5D6874)))).fillMaxSize().padding(insets),
          contentAlignment = Alignment.TopStart,) {
        // The Disconnected state reads the clock each time this lambda composes.
        HomeStateCompact(
            state = ConnectionState.Disconnected(null, System.currentTimeMillis()),
            connect = PlaceholderPreviewConnect,
            reconnect = PlaceholderPreviewReconnect,
            disconnect = PlaceholderPreviewDisconnect,
            invite = PlaceholderPreviewInvite)
        HomeLocationsCompact(null, null, connect =
            PlaceholderPreviewLocationConnect, disconnect =
            PlaceholderPreviewLocationDisconnect,)
      }
    }
}
