package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object PlaceholderPreviewTopBar{
/**
 * Top bar whose locations and settings handlers are both empty objects.
 */
public val content: @Composable () -> Unit = @Composable {
      HomeTopBarCompact(goToLocations = PlaceholderPreviewGoToLocations,
          goToSettings = PlaceholderPreviewGoToSettings)
    }
}
