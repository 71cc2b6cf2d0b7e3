/*
 * Holds the locations screen's two Compose-observable states: one for loading the server list by a
 * uuid, and one for filtering a caller-supplied list by a text query. Each loader sets Processing
 * first and then replaces it with Success or Failure in the same coroutine. The reset calls return
 * a state to Undefined.
 */
package com.tormevex.ui.screen.locations.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormevex.domain.model.server.Server
import com.tormevex.domain.usecase.ServersUseCase
import com.tormevex.ui.screen.locations.state.LocationsSearchState
import com.tormevex.ui.screen.locations.state.LocationsServersState
import com.tormevex.utility.log.Logs

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class LocationsViewModel @Inject constructor(
    private val serversUseCase: ServersUseCase
) : ViewModel() {

    /**
     * The private setter means only this view model writes the state, while the UI recomposes on
     * each change.
     */
    var serversState by mutableStateOf<LocationsServersState>(LocationsServersState.Undefined)
        private set

    var searchState by mutableStateOf<LocationsSearchState>(LocationsSearchState.Undefined)
        private set

    fun resetServersState() = viewModelScope.launch {
        serversState = LocationsServersState.Undefined
    }

    fun loadServers(uuid: String) = viewModelScope.launch {
        serversState = LocationsServersState.Processing
        // The try/catch value is the awaited result, so a throwable from the use case becomes
        // Failure instead of escaping the launched coroutine.
        serversState = async {
            try {
                LocationsServersState.Success(getServers(uuid))
            } catch (throwable: Throwable) {
                // Only server loading is logged, tagged with the endpoint path; search failures
                // are not.
                Logs.appError("/api/v1/servers", throwable)
                LocationsServersState.Failure(throwable)
            }
        }.await()
    }

    private suspend fun getServers(uuid: String) =
        serversUseCase.all(uuid)

    fun resetSearchState() = viewModelScope.launch {
        searchState = LocationsSearchState.Undefined
    }

    fun search(query: String, servers: List<Server>) = viewModelScope.launch {
        searchState = LocationsSearchState.Processing
        searchState = async {
            try {
                LocationsSearchState.Success(findServers(query, servers))
            } catch (throwable: Throwable) {
                LocationsSearchState.Failure(throwable)
            }
        }.await()
    }

    /**
     * This is a case-insensitive substring match on country or city, so query "BER" keeps a server
     * whose city is "Berlin". An empty query keeps every server, because contains("") is true.
     */
    private fun findServers(query: String, servers: List<Server>) =
        servers.filter { server ->
            server.countryName.contains(other = query, ignoreCase = true) ||
                    server.cityName.contains(other = query, ignoreCase = true)
        }

}
