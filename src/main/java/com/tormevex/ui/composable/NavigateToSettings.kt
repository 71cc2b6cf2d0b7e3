package com.tormevex.ui.composable

import androidx.navigation.NavHostController
import com.tormevex.ui.definition.Routes

/**
 * Function value that pushes `Routes.Settings.route()` to the given [NavHostController].
 */
internal class NavigateToSettings(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Every call pushes a fresh Settings entry onto the back stack.
        navController.navigate(Routes.Settings.route())
    }
}
