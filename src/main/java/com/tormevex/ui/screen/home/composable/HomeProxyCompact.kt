/*
 * Shows a two-button VPN notice. Got it runs dismissProxy and Details runs displayProxy. The empty
 * dismiss handler ignores back presses and outside taps.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Notice that the app works as a VPN, shown once after onboarding.
 */
@Composable
fun HomeProxyCompact(
    present: Boolean,
    displayProxy: () -> Unit,
    dismissProxy: () -> Unit,
) {
    if (!present) return
    AlertDialog(
        onDismissRequest = { },
        title = { Text("VPN connection") },
        text = { Text("To protect your traffic, TormeVex asks Android for permission to set up a VPN connection.") },
        confirmButton = { TextButton(onClick = dismissProxy) { Text("Got it") } },
        dismissButton = { TextButton(onClick = displayProxy) { Text("Details") } }
    )
}
