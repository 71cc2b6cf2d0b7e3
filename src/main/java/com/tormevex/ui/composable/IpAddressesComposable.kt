/*
 * Navigation destination for the IP route. It is a callable class that the nav graph invokes with
 * a back-stack entry; it binds the activity's IpViewModel, applies the compact system-bar effect
 * and shows IpScreen with an up action built from navController.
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

import com.tormevex.ui.screen.ip.IpScreen
import com.tormevex.ui.screen.ip.viewmodel.IpViewModel
import com.google.accompanist.systemuicontroller.SystemUiController

internal class IpAddressesComposable(
    private val activity: ComponentActivity,
    private val systemUiController: SystemUiController,
    private val darkTheme: Boolean,
    private val surfaceColor: Color,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // Activity-scoped, like the other routes' view models.
        val viewModel: IpViewModel by activity.viewModels()
        // Rebuilt only when the controller, surface colour or theme flag changes, so recomposition
        // keeps the same effect object.
        val systemUiEffect = remember(
            systemUiController, surfaceColor, darkTheme
        ) {
            RootCompactSystemBarsEffect(
                systemUiController, surfaceColor, darkTheme
            )
        }
        // With three arguments, systemUiEffect is the effect body rather than a key. The effect
        // therefore restarts only when systemUiController or darkTheme changes, and it is disposed
        // when this destination leaves composition.
        DisposableEffect(systemUiController, darkTheme, systemUiEffect)
        // NavigateUp wraps navController as the screen's back action.
        IpScreen(
            viewModel = viewModel,
            navigateUpAction = NavigateUp(navController)
        )
    }
}
