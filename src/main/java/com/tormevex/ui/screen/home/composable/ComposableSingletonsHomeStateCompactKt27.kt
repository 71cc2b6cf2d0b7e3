/*
 * Holds a composable lambda that ignores its SystemUiController and Boolean arguments and draws a
 * Surface filled with PlaceholderSurfaceContent.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt27{
public val lambda_27: @Composable (SystemUiController, Boolean) -> Unit = @Composable { _, _ ->
      Surface(content = PlaceholderSurfaceContent,)
    }
}
