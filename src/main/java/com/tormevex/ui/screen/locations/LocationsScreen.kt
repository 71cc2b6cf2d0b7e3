/*
 * Shows the server list with a search box. LocationsViewModel's state decides whether the screen
 * shows a spinner, a retry panel or the list. An effect keyed on serversState loads the servers,
 * using the uuid from the private preferences, while the state is Undefined, and reruns the search
 * when they arrive; typing also reruns the search. Tapping a row writes that server's host into
 * the same preferences and navigates up.
 */
package com.tormevex.ui.screen.locations

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.murgupluoglu.flagkit.FlagKit
import com.tormevex.ui.screen.locations.state.LocationsSearchState
import com.tormevex.ui.screen.locations.state.LocationsServersState
import com.tormevex.ui.screen.locations.viewmodel.LocationsViewModel

/**
 * Every server, searchable by country or city; choosing one makes it Home's current server.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationsScreen(viewModel: LocationsViewModel, navigateUpAction: () -> Unit) {
    val context = LocalContext.current
    // This one preferences file supplies the uuid read below and receives the host written when a
    // row is tapped.
    val sharedPreferences = context.getSharedPreferences("tormevex", Context.MODE_PRIVATE)
    var query by rememberSaveable { mutableStateOf("") }

    // The key is the state value itself, so the effect runs again whenever a different state is
    // stored; storing Success, for example, starts the search on the loaded data.
    LaunchedEffect(viewModel.serversState) {
        // If no uuid is stored, the Undefined case does nothing, and the spinner in the else
        // branch below stays on screen.
        when (val state = viewModel.serversState) {
            is LocationsServersState.Undefined ->
                sharedPreferences.getString("uuid", null)?.let { viewModel.loadServers(it) }
            is LocationsServersState.Success -> viewModel.search(query, state.data)
            else -> {}
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Locations") },
                navigationIcon = {
                    IconButton(onClick = navigateUpAction) { Icon(Icons.Default.ArrowBack, "Back") }
                }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // The search runs only once servers have loaded. Text typed earlier is still applied,
            // because the effect searches with the current query when Success arrives.
            OutlinedTextField(
                value = query,
                onValueChange = { value ->
                    query = value
                    (viewModel.serversState as? LocationsServersState.Success)?.let { viewModel.search(value, it.data) }
                },
                label = { Text("Search country or city") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            )
            when (val state = viewModel.serversState) {
                is LocationsServersState.Failure -> Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    // Retry passes control to the view model, and the effect above reacts to
                    // whatever state it stores next.
                    Text("The servers could not be loaded.")
                    Button(onClick = { viewModel.resetServersState() }) { Text("Retry") }
                }
                is LocationsServersState.Success -> LazyColumn {
                    // Shows the full list whenever the search state is not Success, for example
                    // during Processing or after Failure.
                    val servers = (viewModel.searchState as? LocationsSearchState.Success)?.data ?: state.data
                    // LazyColumn needs unique keys, so each host may appear only once in the list.
                    items(servers, key = { it.host }) { server ->
                        ListItem(
                            headlineContent = { Text(server.cityName) },
                            supportingContent = { Text(server.countryName) },
                            leadingContent = {
                                Image(
                                    painter = rememberDrawablePainter(FlagKit.getDrawable(context, server.isoCode)),
                                    contentDescription = server.isoCode,
                                    modifier = Modifier.size(32.dp)
                                )
                            },
                            trailingContent = { Text("${server.load}%") },
                            modifier = Modifier.clickable {
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so navigation does not wait for the
                                // write.
                                sharedPreferences.edit().putString("host", server.host).apply()
                                navigateUpAction()
                            }
                        )
                    }
                }
                else -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
            }
        }
    }
}
