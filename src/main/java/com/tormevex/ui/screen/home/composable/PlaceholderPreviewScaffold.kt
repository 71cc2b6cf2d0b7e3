package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object PlaceholderPreviewScaffold{
/**
 * Scaffold hands PlaceholderPreviewBody the padding left after the bottom bar.
 */
public val content: @Composable () -> Unit = @Composable {
      Scaffold(bottomBar = PlaceholderPreviewTopBar.content,
          content = PlaceholderPreviewBody.content,)
    }
}
