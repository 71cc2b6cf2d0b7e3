package com.tormevex.ui.composable

import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.tormevex.ui.theme.TormeVexVPNTheme

/**
 * Compact layout root: applies the app theme and hosts the navigation content on a surface.
 *
 * @param defaultRoute The route the navigation starts on.
 * @receiver The hosting [ComponentActivity], used for activity-scoped view models.
 */
@Composable
fun ComponentActivity.RootCompact(defaultRoute: String) {
        // The theme lambda supplies the controller and dark flag that the content uses for system
        // bar colors.
        TormeVexVPNTheme { systemUiController, darkTheme ->
            // Read inside the theme so the surface color comes from the scheme this theme
            // provides.
            val backgroundColor = MaterialTheme.colorScheme.surface

            Surface {
                RootNavHostContent(
                    defaultRoute = defaultRoute,
                    activity = this,
                    systemUiController = systemUiController,
                    darkTheme = darkTheme,
                    surfaceColor = backgroundColor
                )()
            }
        }
}
