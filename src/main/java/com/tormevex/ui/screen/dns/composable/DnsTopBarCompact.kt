package com.tormevex.ui.screen.dns.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Title shown in the compact DNS top bar
internal val dnsTopBarCompactTitle: @Composable () -> Unit = {
    Text(
        text = "Manage DNS",
        fontWeight = FontWeight.Normal,
        style = MaterialTheme.typography.headlineSmall
    )
}

// Back navigation icon of the compact DNS top bar
internal val dnsTopBarCompactNavigationIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = null)
}
