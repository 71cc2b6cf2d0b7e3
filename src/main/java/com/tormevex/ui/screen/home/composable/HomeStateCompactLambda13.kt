package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Both arguments are ignored, so Surface always shows lambda-11 whatever controller or flag is
 * passed.
 */
internal val `lambda-13`: @Composable (SystemUiController, Boolean) -> Unit =
  { _: SystemUiController, _: Boolean ->
    Surface(
      content = `lambda-11`,
    )
  }
