/*
 * Shows a first-run dialog. The caller owns the checkbox value and its updates, and Continue is
 * enabled only while that value is true. Closing relies on the caller setting present to false
 * after confirm.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * First-run notice: the terms must be accepted before the app is used.
 */
@Composable
fun HomeOnboardCompact(
    present: Boolean,
    isTermsConfirmed: Boolean,
    onTermsConfirmedChange: (Boolean) -> Unit,
    confirm: () -> Unit,
) {
    if (!present) return
    // The empty dismiss handler ignores back presses and outside taps, so Continue is the only way
    // past.
    AlertDialog(
        onDismissRequest = { },
        title = { Text("Welcome to TormeVex") },
        text = {
            Column {
                Text("TormeVex sends your traffic through an encrypted VPN tunnel to the server you choose.")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The box only shows isTermsConfirmed and reports taps, so it stays unchanged
                    // unless the caller updates that value.
                    Checkbox(checked = isTermsConfirmed, onCheckedChange = onTermsConfirmedChange)
                    Text("I accept the terms of use and the privacy policy")
                }
            }
        },
        confirmButton = {
            TextButton(onClick = confirm, enabled = isTermsConfirmed) { Text("Continue") }
        }
    )
}
