package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt3{
/**
 * Scaffold hands PlaceholderPreviewBody the padding left after the PlaceholderPreviewTopBar bottom bar.
 */
public val lambda_3: @Composable () -> Unit = @Composable {
      Scaffold(bottomBar = PlaceholderPreviewTopBar.content,
          content = PlaceholderPreviewBody.content,)
    }
}
