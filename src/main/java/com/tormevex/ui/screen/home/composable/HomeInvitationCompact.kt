/*
 * Shows a referral-code dialog. The typed code lives in saveable local state and is passed trimmed
 * to invite. Cancel and dismissal are separate callbacks, so the caller decides what each does.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * Asks for a referral code, which gives access to the VIP servers.
 */
@Composable
fun HomeInvitationCompact(
    present: Boolean,
    isEnabled: Boolean,
    dismiss: () -> Unit,
    invite: (String) -> Unit,
    cancel: () -> Unit,
) {
    // Returning before rememberSaveable drops the typed code when the dialog closes, so each
    // opening starts empty.
    if (!present) return
    var referralCode by rememberSaveable { mutableStateOf("") }
    // Invite needs isEnabled and non-blank text. " AB12 " is sent as "AB12". Outside taps and back
    // call dismiss; only the Cancel button calls cancel.
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text("VIP server") },
        text = {
            OutlinedTextField(
                value = referralCode,
                onValueChange = { referralCode = it },
                label = { Text("Referral code") },
                singleLine = true,
                enabled = isEnabled
            )
        },
        confirmButton = {
            TextButton(onClick = { invite(referralCode.trim()) }, enabled = isEnabled && referralCode.isNotBlank()) {
                Text("Invite")
            }
        },
        dismissButton = { TextButton(onClick = cancel) { Text("Cancel") } }
    )
}
