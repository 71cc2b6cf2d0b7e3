/*
 * Draws a full-width top bar with a locations button on the left and a settings button on the
 * right. Both click handlers come from the caller, so navigation happens outside this composable.
 * The icon descriptions are read from string resources so screen readers can announce each button.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tormevex.R

@Composable
fun HomeTopBarCompact(goToLocations: () -> Unit, goToSettings: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp)
    ) {
        IconButton(onClick = goToLocations) {
            Icon(Icons.Default.LocationOn, stringResource(id = R.string.locations))
        }

        // The weighted spacer takes all the leftover width in the Row and pushes the settings
        // button to the far end. Without it, both buttons would sit together at the start.
        Spacer(Modifier.weight(1f))

        IconButton(onClick = goToSettings) {
            Icon(Icons.Default.Settings, stringResource(id = R.string.settings))
        }
    }
}
