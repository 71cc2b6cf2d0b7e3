package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt24{
/**
 * Top bar whose menu and settings handlers are both the empty objects above.
 */
public val lambda_24: @Composable () -> Unit = @Composable {
      HomeTopBarCompact(goToLocations = ComposableSingletonsHomeStateCompactKt24_1,
          goToSettings = ComposableSingletonsHomeStateCompactKt24_2)
    }
}
