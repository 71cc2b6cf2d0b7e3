/*
 * Lets the user add and remove IP address entries. A text field holds the draft, and two buttons
 * pass it to IpViewModel.insert either as one entry or split into many. The list below shows the
 * stored entries, and each row can delete its entry. The view model loads the entries once when
 * the screen first composes, and the list is drawn only while its state is Success.
 */
package com.tormevex.ui.screen.ip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tormevex.domain.model.ip.IpAddress
import com.tormevex.ui.composable.AddressList
import com.tormevex.ui.screen.ip.composable.compact.IpAddressesCreationCompact
import com.tormevex.ui.screen.ip.composable.compact.IpTopBarCompact
import com.tormevex.ui.screen.ip.state.IpAddressesState
import com.tormevex.ui.screen.ip.viewmodel.IpViewModel

/**
 * "New Link" stores the entry as one address; "New Folder" stores each of the addresses it
 * lists, separated by commas, spaces or new lines.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IpScreen(viewModel: IpViewModel, navigateUpAction: () -> Unit) {
    // rememberSaveable keeps the draft across configuration changes; both buttons clear it after
    // inserting.
    var address by rememberSaveable { mutableStateOf("") }
    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadIpAddresses() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = IpTopBarCompact.title,
                navigationIcon = { IconButton(onClick = navigateUpAction, content = IpTopBarCompact.navigationIcon) }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            OutlinedTextField(
                value = address,
                onValueChange = { address = it },
                label = { Text("IP address") },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            Row(Modifier.padding(horizontal = 16.dp)) {
                // The draft is trimmed before insert. A blank draft still reaches insert, which
                // drops it.
                TextButton(onClick = {
                    viewModel.insert(IpAddress(address.trim()))
                    address = ""
                }) {
                    // The icon lambdas take RowScope as their receiver, so the button's row scope
                    // is passed in explicitly.
                    IpAddressesCreationCompact.newLinkIcon(this)
                    IpAddressesCreationCompact.newLinkText()
                }
                // Splitting "a, b" on comma and space gives "a", "" and "b"; insert drops the
                // empty middle piece. Each piece is inserted separately and starts its own reload.
                TextButton(onClick = {
                    address.split(',', ' ', '\n').forEach { viewModel.insert(IpAddress(it.trim())) }
                    address = ""
                }) {
                    IpAddressesCreationCompact.newFolderIcon(this)
                    IpAddressesCreationCompact.newFolderText()
                }
            }
            (viewModel.ipAddressesState as? IpAddressesState.Success)?.let { state ->
                AddressList(state.data.map { it.ipAddress }) { viewModel.delete(IpAddress(it)) }
            }
        }
    }
}
