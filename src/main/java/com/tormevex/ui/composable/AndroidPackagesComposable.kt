/*
 * Shows the applications screen for one navigation destination. It takes the view model from the
 * activity scope and remembers a system-bars effect keyed on the controller, surface colour and
 * theme. It registers that effect with DisposableEffect before drawing the screen, which gets an
 * up-navigation action built from the shared nav controller.
 */
package com.tormevex.ui.composable

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.tormevex.ui.screen.applications.ApplicationsScreen
import com.tormevex.ui.screen.applications.viemwodel.ApplicationsViewModel
import com.google.accompanist.systemuicontroller.SystemUiController

internal class AndroidPackagesComposable(
    private val activity: ComponentActivity,
    private val systemUiController: SystemUiController,
    private val darkTheme: Boolean,
    private val surfaceColor: Color,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // viewModels() on the activity uses the activity's ViewModelStore, so each composition and
        // back-stack entry here resolves to the same ApplicationsViewModel instance.
        val viewModel: ApplicationsViewModel by activity.viewModels()
        // A new RootCompactSystemBarsEffect is built only when one of these three keys changes;
        // otherwise recomposition reuses the same instance.
        val systemUiEffect = remember(
            systemUiController, surfaceColor, darkTheme
        ) {
            RootCompactSystemBarsEffect(
                systemUiController, surfaceColor, darkTheme
            )
        }
        // The effect restarts only when the controller or dark-theme flag changes, and the
        // remembered instance is passed as the effect body.
        DisposableEffect(systemUiController, darkTheme, systemUiEffect)
        ApplicationsScreen(
            viewModel = viewModel,
            navigateUpAction = NavigateUp(navController)
        )
    }
}
