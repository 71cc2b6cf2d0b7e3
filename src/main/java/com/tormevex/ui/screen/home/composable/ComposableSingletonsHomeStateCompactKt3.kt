package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt3{
/**
 * Scaffold hands lambda_25 the padding left after the lambda_24 bottom bar.
 */
public val lambda_3: @Composable () -> Unit = @Composable {
      Scaffold(bottomBar = ComposableSingletonsHomeStateCompactKt24.lambda_24,
          content = ComposableSingletonsHomeStateCompactKt25.lambda_25,)
    }
}
