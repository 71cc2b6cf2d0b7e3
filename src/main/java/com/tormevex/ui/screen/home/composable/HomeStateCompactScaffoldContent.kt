/*
 * Wraps the compact preview content in a Scaffold whose bottom bar is HomeTopBarCompact with no-op
 * navigation.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun HomeStateCompactScaffoldContent() {
    // The Scaffold's padding is forwarded so the content sits above the bottom bar.
    Scaffold(
        bottomBar = {
            HomeTopBarCompact(
                goToLocations = {},
                goToSettings = {},
            )
        },
    ) { padding ->
        HomeStateCompactPreviewContent(
            padding = padding,
        )
    }
}
