/*
 * Shows a review dialog that collects a star count and a free-text comment in saveable local
 * state. The effect calls showParent once per entry into composition. Send passes both values to
 * review, while "Rate in the store" calls share. Both are gated by isEnabled, and Send also needs
 * at least one star. Outside taps and back call dismiss.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * Review prompt: one to five stars and a comment, or a way to the store page.
 */
@Composable
fun HomeReviewCompact(
    present: Boolean,
    isEnabled: Boolean,
    dismiss: () -> Unit,
    showParent: () -> Unit,
    share: () -> Unit,
    review: (Int, String) -> Unit,
) {
    // Returning before the state holders discards stars and comment on close, so each opening
    // starts at zero and empty.
    if (!present) return
    // Zero means no star chosen, which keeps Send disabled.
    var stars by rememberSaveable { mutableIntStateOf(0) }
    var comment by rememberSaveable { mutableStateOf("") }
    // Tells the caller that the prompt is on screen.
    LaunchedEffect(Unit) { showParent() }
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text("Rate TormeVex") },
        text = {
            Column {
                // Tapping star n sets stars to n and fills stars 1 to n. Tapping 3 fills three and
                // outlines two. No tap returns the count to zero.
                Row {
                    (1..5).forEach { star ->
                        IconButton(onClick = { stars = star }, enabled = isEnabled) {
                            Icon(
                                if (star <= stars) Icons.Filled.Star else Icons.Filled.StarBorder,
                                contentDescription = "$star stars"
                            )
                        }
                    }
                }
                // Not single-line, so the comment may span lines. It is sent untrimmed.
                OutlinedTextField(
                    value = comment,
                    onValueChange = { comment = it },
                    label = { Text("Comment") },
                    enabled = isEnabled
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { review(stars, comment) }, enabled = isEnabled && stars > 0) { Text("Send") }
        },
        dismissButton = { TextButton(onClick = share, enabled = isEnabled) { Text("Rate in the store") } }
    )
}
