/*
 * Renders HomeTopBarCompact alone, with both navigation callbacks doing nothing.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.Composable

@Composable
private fun HomeStateCompactTopBarContent() {
    HomeTopBarCompact(
        goToLocations = {},
        goToSettings = {},
    )
}
