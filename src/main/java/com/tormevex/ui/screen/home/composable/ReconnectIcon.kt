/*
 * Draws the power drawable as an icon labelled Reconnect, tinted with the theme's error color.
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
 * Having ColumnScope as its receiver means it can only be called inside a Column scope;
 * fillMaxSize with 24 dp padding makes the icon fill its slot minus that inset.
 */
internal val ReconnectIcon: @Composable ColumnScope.() -> Unit = {
    Icon(
        painterResource(R.drawable.ic_power),
        "Reconnect",
        Modifier.fillMaxSize().padding(24.dp),
        MaterialTheme.colorScheme.error
    )
}
