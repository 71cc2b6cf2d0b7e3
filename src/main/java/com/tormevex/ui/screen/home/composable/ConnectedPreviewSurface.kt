package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Both arguments are ignored, so Surface always shows ConnectedPreviewScaffold whatever controller or flag is
 * passed.
 */
internal val ConnectedPreviewSurface: @Composable (SystemUiController, Boolean) -> Unit =
  { _: SystemUiController, _: Boolean ->
    Surface(
      content = ConnectedPreviewScaffold,
    )
  }
