/*
 * Supplies the title and navigation-icon slots for a compact top bar, each stored as a composable
 * lambda that forwards to a private function in this file.
 */
package com.tormevex.ui.screen.ip.composable.compact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object IpTopBarCompact {
  internal val title: @Composable () -> Unit = { IpTopBarCompactTitle() }

  internal val navigationIcon: @Composable () -> Unit = { IpTopBarCompactNavigationIcon() }
}

@Composable
private fun IpTopBarCompactTitle(): Unit {
  // FontWeight.Normal overrides whatever weight headlineSmall carries, while size and other
  // attributes still come from the current MaterialTheme typography.
  return Text(text = "IP addresses", fontWeight = FontWeight.Normal, style = MaterialTheme.typography.headlineSmall)
}

@Composable
private fun IpTopBarCompactNavigationIcon(): Unit {
  return Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
}
