package com.tormevex.ui.composable

import androidx.navigation.NavHostController

/**
 * Function value that navigates up in the given [NavHostController].
 */
internal class NavigateUp(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // The Boolean result is dropped, so callers can't tell whether anything was popped.
        navController.navigateUp()
    }
}
