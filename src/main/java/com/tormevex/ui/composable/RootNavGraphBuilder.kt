/*
 * Builds the root navigation graph, adding one composable destination per route string from
 * Routes. Each destination's content lambda builds a screen wrapper from the shared activity,
 * system UI controller, theme flag and nav controller, then invokes it with the back-stack entry.
 * NavHost receives an instance of this class as its builder. Home is the only destination built
 * without the surface colour; the other five receive it.
 */
package com.tormevex.ui.composable

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.tormevex.ui.definition.Routes
import com.google.accompanist.systemuicontroller.SystemUiController

internal class RootNavGraphBuilder(
    private val activity: ComponentActivity,
    private val systemUiController: SystemUiController,
    private val darkTheme: Boolean,
    private val navController: NavHostController,
    private val surfaceColor: Color
) : (NavGraphBuilder) -> Unit {
    /**
     * Each call maps exactly one route string to its content, and a route string not added here
     * has no destination in this graph.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The wrapper is constructed inside the content lambda, so a new instance is made on each
        // composition of the destination and then called at once with the entry.
        builder.composable(
                route = Routes.Home.route(),
                content = { entry -> RootCompactHomeRoute(
                    activity = activity,
                    systemUiController = systemUiController,
                    darkTheme = darkTheme,
                    navController = navController)(entry) })

        builder.composable(
                route = Routes.Locations.route(),
                content = { entry -> LocationsComposable(
                    activity = activity,
                    systemUiController = systemUiController,
                    darkTheme = darkTheme,
                    surfaceColor = surfaceColor,
                    navController = navController)(entry) })

        builder.composable(
                route = Routes.Settings.route(),
                content = { entry -> SettingsComposable(
                    activity = activity,
                    systemUiController = systemUiController,
                    darkTheme = darkTheme,
                    surfaceColor = surfaceColor,
                    navController = navController)(entry) })

        // DnsServers, IpAddresses and AndroidPackages follow the same pattern as Locations and
        // Settings, passing surfaceColor along with the other shared values.
        builder.composable(
            route = Routes.DnsServers.route(),
            content = { entry -> DnsServersComposable(
                activity = activity,
                systemUiController = systemUiController,
                darkTheme = darkTheme,
                surfaceColor = surfaceColor,
                navController = navController)(entry) })

        builder.composable(
            route = Routes.IpAddresses.route(),
            content = { entry -> IpAddressesComposable(
                activity = activity,
                systemUiController = systemUiController,
                darkTheme = darkTheme,
                surfaceColor = surfaceColor,
                navController = navController)(entry) })

        // A new AndroidPackagesComposable carries no state between compositions; its remember and
        // activity-scoped viewModels calls keep the effect and view model alive across
        // recompositions.
        builder.composable(
            route = Routes.AndroidPackages.route(),
            content = { entry -> AndroidPackagesComposable(
                activity = activity,
                systemUiController = systemUiController,
                darkTheme = darkTheme,
                surfaceColor = surfaceColor,
                navController = navController)(entry) })
    }
}
