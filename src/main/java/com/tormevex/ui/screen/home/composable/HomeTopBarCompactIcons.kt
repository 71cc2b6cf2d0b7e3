/*
 * Defines two Material 3 icon composables, one for locations and one for settings, which the
 * compact home top bar can place as content.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Icons shown in the compact home top bar.
object HomeTopBarCompactIcons {
    /**
     * The tint comes from the theme's background color, so the icon follows the active color
     * scheme. Accessibility services read the content description.
     */
    internal val locationsIcon: @Composable () -> Unit = {
        Icon(
                imageVector = Icons.Default.LocationOn,
                contentDescription = "Locations",
                tint = MaterialTheme.colorScheme.background,
        )
    }
    /**
     * Built the same way as locationsIcon; only the vector and the description differ.
     */
    internal val settingsIcon: @Composable () -> Unit = {
        Icon(
                imageVector = Icons.Default.Settings,
                contentDescription = "Settings",
                tint = MaterialTheme.colorScheme.background,
        )
    }
}
