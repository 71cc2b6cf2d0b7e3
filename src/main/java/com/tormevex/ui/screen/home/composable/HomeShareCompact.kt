/*
 * Shows a share dialog. Share sends a plain-text store link through the system chooser and then
 * calls dismiss. Close and outside taps also call dismiss.
 */
package com.tormevex.ui.screen.home.composable

import android.content.Intent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Share prompt: sends the store link through the system's share sheet.
 */
@Composable
fun HomeShareCompact(
    present: Boolean,
    isEnabled: Boolean,
    dismiss: () -> Unit,
) {
    // Returning early composes nothing while present is false.
    if (!present) return
    // Read during composition, because the click lambda cannot read composition locals itself.
    val context = LocalContext.current
    // Only Share is gated by isEnabled. Close stays tappable. The chooser has a null title.
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text("Share TormeVex") },
        text = { Text("Enjoying TormeVex? Tell your friends about it.") },
        confirmButton = {
            TextButton(
                onClick = {
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.tormevex")
                    context.startActivity(Intent.createChooser(intent, null))
                    dismiss()
                },
                enabled = isEnabled
            ) { Text("Share") }
        },
        dismissButton = { TextButton(onClick = dismiss) { Text("Close") } }
    )
}
