/*
 * Shows address strings in a lazy column. Each row has a delete button that passes its address
 * back to the caller's remove.
 */
package com.tormevex.ui.composable

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The stored addresses of the DNS and IP routes, each with a button that removes it.
 */
@Composable
internal fun AddressList(addresses: List<String>, remove: (String) -> Unit) = LazyColumn {
    // Rows are keyed by the address itself, so the list must hold no duplicates, because
    // LazyColumn throws on repeated keys. The primary keys of the stored tables keep the addresses
    // distinct.
    items(addresses, key = { it }) { address ->
        ListItem(
            headlineContent = { Text(address) },
            trailingContent = {
                IconButton(onClick = { remove(address) }) { Icon(Icons.Default.Delete, "Remove $address") }
            }
        )
    }
}
