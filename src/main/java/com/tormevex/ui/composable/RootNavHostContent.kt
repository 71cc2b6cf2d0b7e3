/*
 * Hosts root navigation. It remembers one nav controller, starts a NavHost at the given default
 * route and leaves building the graph to RootNavGraphBuilder, passing the shared activity, system
 * UI controller, theme flag and surface colour. defaultRoute must equal one of the registered
 * route strings, such as "home".
 */
package com.tormevex.ui.composable

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.google.accompanist.systemuicontroller.SystemUiController

internal class RootNavHostContent(
    private val defaultRoute: String,
    private val activity: ComponentActivity,
    private val systemUiController: SystemUiController,
    private val darkTheme: Boolean,
    private val surfaceColor: Color
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        // rememberNavController keeps one controller across recompositions, and every destination
        // navigates on that same controller.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = defaultRoute,
            builder = RootNavGraphBuilder(
                activity = activity,
                systemUiController = systemUiController,
                darkTheme = darkTheme,
                navController = navController,
                surfaceColor = surfaceColor))
    }
}
