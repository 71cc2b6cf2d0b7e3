package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * Scaffold passes its measured inner padding to the content, here lambda-18, under the lambda-17
 * bottom bar.
 */
internal val `lambda-11`: @Composable () -> Unit =
  {
    Scaffold(
      bottomBar = `lambda-14`,
      content = `lambda-10`,
    )
  }
