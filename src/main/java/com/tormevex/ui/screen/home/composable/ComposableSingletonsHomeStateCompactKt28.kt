package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt28{
/**
 * Top bar whose menu and settings handlers are both the empty objects above.
 */
public val lambda_28: @Composable () -> Unit = @Composable {
      HomeTopBarCompact(goToLocations = ComposableSingletonsHomeStateCompactKt28_1,
          goToSettings = ComposableSingletonsHomeStateCompactKt28_2)
    }
}
