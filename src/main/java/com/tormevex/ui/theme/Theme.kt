/*
 * Keeps the app's theme choice in a global Compose state and in the shared "tormevex" preferences,
 * and maps that choice to a light or dark Material color scheme. The theme composable restores the
 * stored choice once and then recomposes whenever saveThemeMode changes the state. System follows
 * the device's dark mode.
 */
package com.tormevex.ui.theme

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.tormevex.ui.enums.ThemeMode

/**
 * The theme chosen in Settings; [saveThemeMode] keeps it in the preferences.
 */
val themeMode: MutableState<ThemeMode> = mutableStateOf(ThemeMode.System)

/**
 * The state changes at once, so every composable reading it recomposes; the preference write
 * happens in the background.
 */
fun saveThemeMode(context: Context, mode: ThemeMode) {
    themeMode.value = mode
    context.getSharedPreferences("tormevex", Context.MODE_PRIVATE)
        .edit().putString("theme_mode", mode.present).apply()
}

private val LightColors = lightColorScheme(
    primary = Color(0xFF37474F),
    secondary = Color(0xFF2E7D32),
    secondaryContainer = Color(0xFFE3E3E3),
    background = Color(0xFFFFFFFF),
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFFB0BEC5),
    secondary = Color(0xFF81C784),
    secondaryContainer = Color(0xFF37474F),
    background = Color(0xFF263238),
)

/**
 * The content receives the system bars' controller and whether the system is in dark mode.
 */
@Composable
fun TormeVexVPNTheme(content: @Composable (SystemUiController, Boolean) -> Unit) {
    val context = LocalContext.current
    // Runs once per composition and restores the saved mode. A missing or unrecognised value falls
    // back to System.
    remember {
        themeMode.value = ThemeMode.ofPresent(
            context.getSharedPreferences("tormevex", Context.MODE_PRIVATE).getString("theme_mode", null)
        ) ?: ThemeMode.System
    }
    val darkTheme = isSystemInDarkTheme()
    // Reading themeMode.value here subscribes this composable to it, so a newly saved mode
    // repaints straight away.
    val colorScheme = when (themeMode.value) {
        ThemeMode.System -> if (darkTheme) DarkColors else LightColors
        ThemeMode.Light -> LightColors
        ThemeMode.Dark -> DarkColors
    }
    val systemUiController = rememberSystemUiController()
    MaterialTheme(colorScheme = colorScheme) {
        // The Boolean passed on is the system's dark mode, not the chosen one. With Light chosen
        // on a dark device it is still true.
        content(systemUiController, darkTheme)
    }
}

/**
 * For content that needs neither the system bar controller nor the dark flag.
 */
@Composable
fun TormeVexVPNTheme(content: @Composable () -> Unit) = TormeVexVPNTheme { _, _ -> content() }
