/*
 * Renders HomeTopBarCompact with two empty callbacks, so the preview top bar does nothing.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.runtime.Composable

internal val ConnectedPreviewTopBar: @Composable () -> Unit =
  {
    HomeTopBarCompact(
      {},
      {},
    )
  }
