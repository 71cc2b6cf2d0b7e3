/*
 * Renders a dialog for an API message. The update flag picks a single confirm button: Update runs
 * updateAction, OK runs dismissAction. A Close button, back press and outside taps all run
 * dismiss, but only when dismissEnabled is set. Nothing is drawn while present is false.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.window.DialogProperties

/**
 * A message from the API, its html shown as formatted text. Without dismissEnabled, neither back,
 * a tap outside nor a button closes it.
 */
@Composable
fun HomeInAppPushCompact(
    present: Boolean,
    title: String,
    html: String,
    update: Boolean,
    dismiss: () -> Unit,
    dismissEnabled: Boolean,
    updateAction: () -> Unit,
    dismissAction: () -> Unit,
) {
    // Returning early composes nothing, so setting present to false removes the dialog.
    if (!present) return
    AlertDialog(
        onDismissRequest = { if (dismissEnabled) dismiss() },
        title = { Text(title) },
        text = { Text(AnnotatedString.fromHtml(html)) },
        confirmButton = {
            if (update) {
                // With update true and dismissEnabled false, Update is the only button, so
                // updateAction is the only way onward.
                TextButton(onClick = updateAction) { Text("Update") }
            } else {
                TextButton(onClick = dismissAction) { Text("OK") }
            }
        },
        dismissButton = if (dismissEnabled) {
            { TextButton(onClick = dismiss) { Text("Close") } }
        } else null,
        properties = DialogProperties(dismissOnBackPress = dismissEnabled, dismissOnClickOutside = dismissEnabled)
    )
}
