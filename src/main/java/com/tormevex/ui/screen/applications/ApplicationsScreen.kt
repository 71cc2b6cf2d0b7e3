/*
 * Lists every installed application as a row whose checkbox shows whether its package is in the
 * view model's stored list. Tapping a row inserts or deletes that package. The view model then
 * reloads, and the new list drives the checkmarks. The installed list comes from the package
 * manager once per time the screen enters composition, sorted by label.
 */
package com.tormevex.ui.screen.applications

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.tormevex.domain.model.androidpackage.AndroidPackage
import com.tormevex.ui.screen.applications.state.ApplicationsState
import com.tormevex.ui.screen.applications.viemwodel.ApplicationsViewModel

/**
 * The installed applications; a checked one is left out of the VPN tunnel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApplicationsScreen(viewModel: ApplicationsViewModel, navigateUpAction: () -> Unit) {
    val packageManager = LocalContext.current.packageManager
    // Unkeyed remember, so apps installed while the screen stays composed do not appear. Sorting
    // uses lowercased labels, so "alpha" comes before "Beta".
    val applications = remember {
        packageManager.getInstalledApplications(0)
            .map { it.packageName to packageManager.getApplicationLabel(it).toString() }
            .sortedBy { it.second.lowercase() }
    }
    // The Unit key runs the load once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { viewModel.loadApplications() }
    // Undefined, Processing and Failure all yield an empty list, so every box reads unchecked
    // while loading or after an error.
    val chosen = (viewModel.applicationsState as? ApplicationsState.Success)?.data.orEmpty()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Applications") },
                navigationIcon = {
                    IconButton(onClick = navigateUpAction) { Icon(Icons.Default.ArrowBack, "Back") }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Keying rows by package name keeps each row's identity tied to its package rather
            // than its position.
            items(applications, key = { it.first }) { (packageName, label) ->
                val androidPackage = AndroidPackage(packageName)
                // This is recomputed from the loaded list on each composition, so a tap changes
                // the mark only after the reload finishes.
                val checked = androidPackage in chosen
                ListItem(
                    headlineContent = { Text(label) },
                    supportingContent = { Text(packageName) },
                    trailingContent = { Checkbox(checked = checked, onCheckedChange = null) },
                    modifier = Modifier.toggleable(checked) {
                        // The checkbox has no handler of its own, so the whole row toggles. Here
                        // it is the requested new value.
                        if (it) viewModel.insert(androidPackage) else viewModel.delete(androidPackage)
                    }
                )
            }
        }
    }
}
