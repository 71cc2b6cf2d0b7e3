/*
 * Home destination: forwards the view model unchanged to the compact home content, mapping
 * settings to goToSettings and map to goToLocations.
 */
package com.tormevex.ui.screen.home

import androidx.compose.runtime.Composable
import com.tormevex.ui.screen.home.content.HomeContentCompact
import com.tormevex.ui.screen.home.viewmodel.HomeViewModel

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onOpenSettings: () -> Unit,
    onOpenMap: () -> Unit
) = HomeContentCompact(
    viewModel = viewModel,
    goToSettings = onOpenSettings,
    goToLocations = onOpenMap
)
