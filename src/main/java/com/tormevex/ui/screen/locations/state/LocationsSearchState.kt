/*
 * Result of filtering the loaded servers by the query: idle, running, the matching servers, or the
 * error that stopped it.
 */
package com.tormevex.ui.screen.locations.state

import com.tormevex.domain.model.server.Server

sealed class LocationsSearchState {
    data object Undefined : LocationsSearchState()
    data object Processing : LocationsSearchState()
    data class Success(val data: List<Server>) : LocationsSearchState()
    data class Failure(val throwable: Throwable) : LocationsSearchState()
}
