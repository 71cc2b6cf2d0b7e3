package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt24{
/**
 * Top bar whose menu and settings handlers are both the empty objects above.
 */
public val lambda_24: @Composable () -> Unit = @Composable {
      HomeTopBarCompact(onMenuClick = ComposableSingletonsHomeStateCompactKt24_1,
          onSettingsClick = ComposableSingletonsHomeStateCompactKt24_2)
    }
}
