package com.tormevex.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddLink
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each lambda is stored once in an object val, so every use gets the same instance.
 */
object `ComposableSingletons$IpAddressesCreationCompactKt` {
  internal val lambda_1: @Composable () -> Unit = { IpAddressesCreationCompactLambda1() }

  internal val lambda_2: @Composable () -> Unit = { IpAddressesCreationCompactLambda2() }

  /**
   * The RowScope receiver means these can only be invoked from a RowScope slot.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = { IpAddressesCreationCompactLambda3() }

  internal val lambda_4: @Composable RowScope.() -> Unit = { IpAddressesCreationCompactLambda4() }
}

@Composable
private fun IpAddressesCreationCompactLambda1(): Unit {
  return Text(text = "New Link")
}

@Composable
private fun IpAddressesCreationCompactLambda2(): Unit {
  return Text(text = "New Folder")
}

@Composable
private fun IpAddressesCreationCompactLambda3(): Unit {
  // A null contentDescription marks the icon as decorative, so accessibility services skip it.
  return Icon(imageVector = Icons.Default.AddLink, contentDescription = null)
}

@Composable
private fun IpAddressesCreationCompactLambda4(): Unit {
  return Icon(imageVector = Icons.Default.CreateNewFolder, contentDescription = null)
}
