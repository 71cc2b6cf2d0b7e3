/*
 * Loads the package, DNS server and IP address lists through their use cases into one observable
 * state for the settings screen. The state is Compose state, so anything reading settingsState
 * recomposes as load moves it through Processing to Success or Failure.
 */
package com.tormevex.ui.screen.settings.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormevex.domain.usecase.AndroidPackagesUseCase
import com.tormevex.domain.usecase.DnsServersUseCase
import com.tormevex.domain.usecase.IpAddressesUseCase
import com.tormevex.ui.screen.settings.state.SettingsState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val androidPackagesUseCase: AndroidPackagesUseCase,
    private val dnsServersUseCase: DnsServersUseCase,
    private val ipAddressesUseCase: IpAddressesUseCase
) : ViewModel() {

    /**
     * Compose-backed, so readers recompose on each change, and only this class can assign it.
     */
    var settingsState by mutableStateOf<SettingsState>(SettingsState.Undefined)
        private set

    // What the three lists hold, for the ways to their routes.
    fun load() = viewModelScope.launch {
        settingsState = SettingsState.Processing
        // The three use-case calls run one after another inside this block. The first one that
        // throws ends the whole load as Failure, so Success never carries lists from a load that
        // half failed.
        settingsState = async {
            try {
                SettingsState.Success(androidPackagesUseCase.all(), dnsServersUseCase.all(), ipAddressesUseCase.all())
            } catch (throwable: Throwable) {
                SettingsState.Failure(throwable)
            }
        }.await()
    }
}
