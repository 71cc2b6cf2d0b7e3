package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * Scaffold passes its measured inner padding to the content, here ConnectedPreviewBody, under the ConnectedPreviewTopBar
 * bottom bar.
 */
internal val ConnectedPreviewScaffold: @Composable () -> Unit =
  {
    Scaffold(
      bottomBar = ConnectedPreviewTopBar,
      content = ConnectedPreviewBody,
    )
  }
