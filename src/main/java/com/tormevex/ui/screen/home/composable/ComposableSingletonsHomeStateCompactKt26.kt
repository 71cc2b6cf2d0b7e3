package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt26{
/**
 * Scaffold hands lambda_25 the padding left after the bottom bar.
 */
public val lambda_26: @Composable () -> Unit = @Composable {
      Scaffold(bottomBar = ComposableSingletonsHomeStateCompactKt24.lambda_24,
          content = ComposableSingletonsHomeStateCompactKt25.lambda_25,)
    }
}
