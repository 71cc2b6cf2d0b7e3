package com.tormevex.ui.screen.home.state

import com.tormevex.domain.model.server.Server

sealed class HomeServersState {
    // A new instance on each reset, so a reset is seen even when the state was already Undefined.
    class Undefined : HomeServersState()
    data object Processing : HomeServersState()
    data class Success(val data: List<Server>) : HomeServersState()
    data class Failure(val throwable: Throwable) : HomeServersState()
}
