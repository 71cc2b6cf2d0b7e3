package com.tormevex.ui.composable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import com.tormevex.ui.enums.ThemeMode
import com.tormevex.ui.theme.themeMode
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Disposable effect that paints both system bars in the surface color and picks the icon
 * tint from the theme mode and the system "dark" flag.
 *
 * @param systemUiController The Accompanist controller.
 * @param backgroundColor The current `MaterialTheme.colorScheme.surface`.
 * @param darkTheme True if the OS is currently in dark mode.
 */
internal class RootCompactSystemBarsEffect(
        private val systemUiController: SystemUiController,
        private val backgroundColor: Color,
        private val darkTheme: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Serves as a DisposableEffect body; the scope parameter is not read.
     */
    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        // Both bars share backgroundColor; icon tint uses the same rule as Home's navigation bar.
        systemUiController.setSystemBarsColor(
            color = backgroundColor,
            darkIcons = if (themeMode.value == ThemeMode.System) {
                !darkTheme
            } else {
                // Light icons only when dark mode is explicitly selected
                themeMode.value != ThemeMode.Dark
            }
        )
        // The no-op result means bar colors persist after the effect leaves composition.
        return object : DisposableEffectResult {
            override fun dispose() {}
        }
    }
}
