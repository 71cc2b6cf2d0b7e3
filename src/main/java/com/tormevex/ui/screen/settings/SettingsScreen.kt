/*
 * Renders the settings page: one radio row for each ThemeMode, then three rows that open
 * sub-screens and show counts from the view model's state. The view model loads once when the
 * screen enters composition, and until its state is Success every count reads 0. Choosing a theme
 * goes through saveThemeMode, and the radio marks follow the themeMode value the screen reads.
 */
package com.tormevex.ui.screen.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.tormevex.ui.enums.ThemeMode
import com.tormevex.ui.screen.settings.state.SettingsState
import com.tormevex.ui.screen.settings.viewmodel.SettingsViewModel
import com.tormevex.ui.theme.saveThemeMode
import com.tormevex.ui.theme.themeMode

/**
 * The theme, and the ways to the excluded applications, the DNS servers and the IP addresses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    navigateUpAction: () -> Unit,
    openAndroidPackages: () -> Unit,
    openDnsServers: () -> Unit,
    openIpAddresses: () -> Unit
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) { viewModel.load() }
    // Any state other than Success gives null here, so the counts below show 0 rather than a
    // loading indicator.
    val state = viewModel.settingsState as? SettingsState.Success
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Settings") },
                navigationIcon = {
                    IconButton(onClick = navigateUpAction) { Icon(Icons.Default.ArrowBack, "Back") }
                }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // entries lists every ThemeMode in declaration order, so adding a mode adds a row; a
            // mode named X is labelled "X theme". The RadioButton has onClick = null, so only the
            // row's selectable modifier handles the click.
            ThemeMode.entries.forEach { mode ->
                ListItem(
                    headlineContent = { Text("${mode.name} theme") },
                    leadingContent = { RadioButton(selected = themeMode.value == mode, onClick = null) },
                    modifier = Modifier.selectable(themeMode.value == mode) { saveThemeMode(context, mode) }
                )
            }
            // Each count is the size of a list in the loaded state; a missing state or list shows
            // 0.
            ListItem(
                headlineContent = { Text("Applications") },
                supportingContent = { Text("${state?.androidPackages?.size ?: 0} left out of the VPN") },
                modifier = Modifier.clickable(onClick = openAndroidPackages)
            )
            ListItem(
                headlineContent = { Text("DNS servers") },
                supportingContent = { Text("${state?.dnsServers?.size ?: 0} servers") },
                modifier = Modifier.clickable(onClick = openDnsServers)
            )
            ListItem(
                headlineContent = { Text("IP addresses") },
                supportingContent = { Text("${state?.ipAddresses?.size ?: 0} addresses") },
                modifier = Modifier.clickable(onClick = openIpAddresses)
            )
        }
    }
}
