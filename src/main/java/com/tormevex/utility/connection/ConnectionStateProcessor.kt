package com.tormevex.utility.connection

import com.tormevex.ui.state.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The one connection state that the service writes and the screens collect.
 */
object ConnectionStateProcessor {

    private val state = MutableStateFlow<ConnectionState>(
        ConnectionState.Disconnected(null, System.currentTimeMillis())
    )

    val connectionState: StateFlow<ConnectionState> = state.asStateFlow()

    @JvmStatic
    fun emit(connectionState: ConnectionState) {
        state.value = connectionState
    }
}
