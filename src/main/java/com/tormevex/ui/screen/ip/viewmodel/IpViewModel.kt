/*
 * Exposes the stored IP addresses as Compose state and changes them through IpAddressesUseCase.
 * loadIpAddresses stores Processing, then Success or Failure. insert and delete call the use case,
 * log any error, and reload either way, so the list shows the stored data after each change.
 */
package com.tormevex.ui.screen.ip.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormevex.domain.model.ip.IpAddress
import com.tormevex.domain.usecase.IpAddressesUseCase
import com.tormevex.ui.screen.ip.state.IpAddressesState
import com.tormevex.utility.log.Logs

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class IpViewModel @Inject constructor(
    private val ipAddressesUseCase: IpAddressesUseCase
) : ViewModel() {

    var ipAddressesState by mutableStateOf<IpAddressesState>(IpAddressesState.Undefined)
        private set

    fun loadIpAddresses() = viewModelScope.launch {
        ipAddressesState = IpAddressesState.Processing
        ipAddressesState = async {
            try {
                IpAddressesState.Success(ipAddressesUseCase.all())
            } catch (throwable: Throwable) {
                IpAddressesState.Failure(throwable)
            }
        }.await()
    }

    // An empty entry is not stored.
    fun insert(ipAddress: IpAddress) = viewModelScope.launch {
        if (ipAddress.ipAddress.isBlank()) return@launch
        // runCatching lets the reload run even when insert fails; the failure is only logged and
        // never reaches the state.
        runCatching { ipAddressesUseCase.insert(ipAddress) }.onFailure { Logs.appError("insert", it) }
        // loadIpAddresses launches a separate coroutine, so each insert starts its own reload.
        loadIpAddresses()
    }

    fun delete(ipAddress: IpAddress) = viewModelScope.launch {
        runCatching { ipAddressesUseCase.delete(ipAddress) }.onFailure { Logs.appError("delete", it) }
        loadIpAddresses()
    }
}
