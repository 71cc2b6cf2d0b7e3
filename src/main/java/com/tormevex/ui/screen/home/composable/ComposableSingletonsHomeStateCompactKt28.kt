package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt28{
/**
 * Top bar whose locations and settings handlers are both empty objects.
 */
public val lambda_28: @Composable () -> Unit = @Composable {
      HomeTopBarCompact(goToLocations = ComposableSingletonsHomeStateCompactKt28_1,
          goToSettings = ComposableSingletonsHomeStateCompactKt28_2)
    }
}
