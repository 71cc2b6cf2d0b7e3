/*
 * Draws the power drawable as a connect icon that fills its container, tinted with the theme's
 * secondary color instead of the drawable's own colors.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.R

/**
 * Padding comes after fillMaxSize, so a 120dp slot leaves a 72dp icon. The ColumnScope receiver
 * means this can only be passed where a column-scoped slot is expected.
 */
internal val ConnectIcon: @Composable ColumnScope.() -> Unit =
  {
    Icon(
      modifier = Modifier.fillMaxSize().padding(24.dp),
      painter = painterResource(R.drawable.ic_power),
      contentDescription = "Connect",
      tint = MaterialTheme.colorScheme.secondary,
    )
  }
