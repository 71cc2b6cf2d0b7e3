/*
 * Wraps the placeholder scaffold in a Material surface, ignoring both the system UI controller and
 * the boolean flag it receives.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.google.accompanist.systemuicontroller.SystemUiController

internal val PlaceholderPreviewSurface: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
    Surface(content = PlaceholderSurfaceContent)
}
