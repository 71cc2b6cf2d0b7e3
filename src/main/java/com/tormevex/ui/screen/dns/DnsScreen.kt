/*
 * Edits the DNS server list. A text field and Add button submit the trimmed entry, and the stored
 * addresses below can each be deleted. Stored servers load once when the screen enters
 * composition. The list appears only for a Success state; while loading or after a failure, only
 * the input row shows.
 */
package com.tormevex.ui.screen.dns

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tormevex.domain.model.dnserver.DnsServer
import com.tormevex.ui.composable.AddressList
import com.tormevex.ui.screen.dns.composable.dnsTopBarCompactNavigationIcon
import com.tormevex.ui.screen.dns.composable.dnsTopBarCompactTitle
import com.tormevex.ui.screen.dns.state.DnsServersState
import com.tormevex.ui.screen.dns.viewmodel.DnsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DnsScreen(viewModel: DnsViewModel, navigateUpAction: () -> Unit) {
    // rememberSaveable keeps the typed text across configuration changes and saved-state
    // restoration.
    var address by rememberSaveable { mutableStateOf("") }
    // The Unit key loads once per entry into composition.
    LaunchedEffect(Unit) { viewModel.loadDnsServers() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = dnsTopBarCompactTitle,
                navigationIcon = { IconButton(onClick = navigateUpAction, content = dnsTopBarCompactNavigationIcon) }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the field all row width the Add button leaves.
                OutlinedTextField(
                    value = address,
                    onValueChange = { address = it },
                    label = { Text("DNS server") },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                TextButton(onClick = {
                    viewModel.insert(DnsServer(address.trim()))
                    address = ""
                }) { Text("Add") }
            }
            (viewModel.dnsServersState as? DnsServersState.Success)?.let { state ->
                AddressList(state.data.map { it.ipAddress }) { viewModel.delete(DnsServer(it)) }
            }
        }
    }
}
