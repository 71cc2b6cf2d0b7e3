/*
 * Provides the labels and icons for two creation actions, a new link and a new folder, as stored
 * composable lambdas that callers can pass straight into slot parameters. Each lambda only
 * forwards to a private composable, so the private functions stay unreachable outside this file.
 */
package com.tormevex.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddLink
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object IpAddressesCreationCompact {
  internal val newLinkText: @Composable () -> Unit = { IpAddressesCreationCompactNewLinkText() }

  internal val newFolderText: @Composable () -> Unit = { IpAddressesCreationCompactNewFolderText() }

  /**
   * The RowScope receiver means the icon lambdas can be invoked only inside a RowScope, such as a
   * Row's content.
   */
  internal val newLinkIcon: @Composable RowScope.() -> Unit = { IpAddressesCreationCompactNewLinkIcon() }

  internal val newFolderIcon: @Composable RowScope.() -> Unit = { IpAddressesCreationCompactNewFolderIcon() }
}

@Composable
private fun IpAddressesCreationCompactNewLinkText(): Unit {
  return Text(text = "New Link")
}

@Composable
private fun IpAddressesCreationCompactNewFolderText(): Unit {
  return Text(text = "New Folder")
}

@Composable
private fun IpAddressesCreationCompactNewLinkIcon(): Unit {
  // A null contentDescription marks the icon as decorative, so accessibility services skip it.
  return Icon(imageVector = Icons.Default.AddLink, contentDescription = null)
}

@Composable
private fun IpAddressesCreationCompactNewFolderIcon(): Unit {
  return Icon(imageVector = Icons.Default.CreateNewFolder, contentDescription = null)
}
