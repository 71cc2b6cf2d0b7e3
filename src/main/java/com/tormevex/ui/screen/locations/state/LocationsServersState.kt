/*
 * Load status of the full server list: not started, in progress, loaded with every server, or
 * failed with its error.
 */
package com.tormevex.ui.screen.locations.state

import com.tormevex.domain.model.server.Server

sealed class LocationsServersState {
    data object Undefined : LocationsServersState()
    data object Processing : LocationsServersState()
    data class Success(val data: List<Server>) : LocationsServersState()
    data class Failure(val throwable: Throwable) : LocationsServersState()
}
