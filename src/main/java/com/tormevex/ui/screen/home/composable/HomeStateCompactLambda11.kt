package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * Scaffold passes its measured inner padding to the content, here lambda-10, under the lambda-14
 * bottom bar.
 */
internal val `lambda-11`: @Composable () -> Unit =
  {
    Scaffold(
      bottomBar = `lambda-14`,
      content = `lambda-10`,
    )
  }
