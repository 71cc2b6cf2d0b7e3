/*
 * Supplies a ColumnScope composable that draws an indeterminate spinner in the theme's error
 * color.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal object ConnectingIndicator{
public val content: @Composable ColumnScope.() -> Unit = @Composable {
      // fillMaxSize comes before padding, so the 36dp inset is taken from the full area and the
      // spinner sits inside it.
      CircularProgressIndicator(modifier =
          Modifier.fillMaxSize().padding(36.dp),
          color = MaterialTheme.colorScheme.error,)
    }
}
