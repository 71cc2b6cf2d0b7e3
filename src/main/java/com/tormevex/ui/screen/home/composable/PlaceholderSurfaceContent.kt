/*
 * Assembles a scaffold whose bottom bar and body come from the content of two placeholder preview
 * objects.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

internal val PlaceholderSurfaceContent: @Composable () -> Unit = {
    Scaffold(
        bottomBar = PlaceholderPreviewTopBar.content,
        content = PlaceholderPreviewBody.content
    )
}
