package com.tormevex.ui.composable

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.activity.viewModels
import com.tormevex.ui.definition.Routes
import com.tormevex.ui.enums.ThemeMode
import com.tormevex.ui.screen.home.HomeScreen
import com.tormevex.ui.screen.home.viewmodel.HomeViewModel
import com.tormevex.ui.theme.themeMode
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Route content for [HomeScreen]: obtains the activity-scoped [HomeViewModel], tints the
 * system bars and wires navigation to Settings and Locations.
 *
 * @param activity  The owning [ComponentActivity] (needed for `activity.viewModels()`).
 * @param systemUiController Helper object from the `systemuicontroller` artifact.
 * @param darkTheme Snapshot of "is the system dark" — threaded down to decide icon tint.
 * @param navController Used to open `Routes.Settings` and `Routes.Locations`.
 */
internal class RootCompactHomeRoute(
        private val activity: ComponentActivity,
        private val systemUiController: SystemUiController,
        private val darkTheme: Boolean,
        private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // Activity-scoped, so every recomposition of this route gets the same HomeViewModel
        // instance.
        val homeViewModel: HomeViewModel = activity.viewModels<HomeViewModel>().value
        // Re-runs only when the controller or darkTheme changes; themeMode is read inside but is
        // not a key.
        DisposableEffect(
            systemUiController,
            darkTheme
        ) {
            // The status bar is a fixed light grey, so dark icons are forced whatever the theme.
            systemUiController.setStatusBarColor(
                color = Color(0xFFE3E3E3),
                darkIcons = true
            )
            // In System mode icons follow the OS flag; otherwise they are dark unless Dark is
            // explicitly chosen.
            systemUiController.setNavigationBarColor(
                color = Color(0xFF5D6874),
                darkIcons = if (themeMode.value == ThemeMode.System) {
                    !darkTheme
                } else {
                    themeMode.value != ThemeMode.Dark
                }
            )
            // Nothing is restored here, so the bars keep these colors after Home leaves
            // composition.
            onDispose {}
        }
        HomeScreen(
            viewModel = homeViewModel,
            onOpenSettings = NavigateToSettings(navController),
            onOpenMap = { navController.navigate(Routes.Locations.route()) }
        )
    }
}
