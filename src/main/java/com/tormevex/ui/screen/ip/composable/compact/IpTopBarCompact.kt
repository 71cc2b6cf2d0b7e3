package com.tormevex.ui.screen.ip.composable.compact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Object vals are created once, so both lambdas keep one instance across uses.
 */
object `ComposableSingletons$IpTopBarCompactKt` {
  internal val lambda_1: @Composable () -> Unit = { IpTopBarCompactLambda1() }

  internal val lambda_2: @Composable () -> Unit = { IpTopBarCompactLambda2() }
}

@Composable
private fun IpTopBarCompactLambda1(): Unit {
  return Text(text = "IP addresses", fontWeight = FontWeight.Normal, style = MaterialTheme.typography.headlineSmall)
}

@Composable
private fun IpTopBarCompactLambda2(): Unit {
  // A null contentDescription means screen readers skip this arrow icon.
  return Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
}
