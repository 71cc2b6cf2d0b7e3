package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * Both slots come from sibling lambdas, so editing those changes this layout.
 */
internal val ComposableSingletonsHomeStateCompactKt20: @Composable () -> Unit = {
    Scaffold(
        bottomBar = ComposableSingletonsHomeStateCompactKt24.lambda_24,
        content = ComposableSingletonsHomeStateCompactKt25.lambda_25
    )
}
