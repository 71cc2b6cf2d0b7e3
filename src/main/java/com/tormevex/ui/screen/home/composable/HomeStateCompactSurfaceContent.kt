/*
 * Hosts the scaffolded compact home preview inside a Material 3 Surface, which supplies the
 * theme's surface background and content color.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

@Composable
fun HomeStateCompactSurfaceContent(
    systemUiController: SystemUiController,
    isDarkTheme: Boolean
) {
    Surface {
        HomeStateCompactScaffoldContent()
    }
}
