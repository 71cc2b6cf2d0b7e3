/*
 * Keeps the DNS server list's load state as observable Compose state. Work runs as coroutines in
 * the view model scope. Insert and delete go through the use case and then reload, so the screen
 * shows what was actually stored. Blank entries are rejected before reaching the use case.
 */
package com.tormevex.ui.screen.dns.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormevex.domain.model.dnserver.DnsServer
import com.tormevex.domain.usecase.DnsServersUseCase
import com.tormevex.ui.screen.dns.state.DnsServersState
import com.tormevex.utility.log.Logs

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class DnsViewModel @Inject constructor(
    private val dnsServersUseCase: DnsServersUseCase
) : ViewModel() {

    /**
     * Only this class writes it. Compose readers recompose on each change.
     */
    var dnsServersState by mutableStateOf<DnsServersState>(DnsServersState.Undefined)
        private set

    fun loadDnsServers() = viewModelScope.launch {
        dnsServersState = DnsServersState.Processing
        // Any throwable from all() becomes Failure, so the state never stays Processing after an
        // error.
        dnsServersState = async {
            try {
                DnsServersState.Success(dnsServersUseCase.all())
            } catch (throwable: Throwable) {
                DnsServersState.Failure(throwable)
            }
        }.await()
    }

    // An empty entry is not stored.
    fun insert(dnsServer: DnsServer) = viewModelScope.launch {
        // isBlank also rejects whitespace-only text, and this early return skips the reload.
        if (dnsServer.ipAddress.isBlank()) return@launch
        // A failed insert is logged, not rethrown, and the list is reloaded anyway.
        runCatching { dnsServersUseCase.insert(dnsServer) }.onFailure { Logs.appError("insert", it) }
        loadDnsServers()
    }

    fun delete(dnsServer: DnsServer) = viewModelScope.launch {
        runCatching { dnsServersUseCase.delete(dnsServer) }.onFailure { Logs.appError("delete", it) }
        loadDnsServers()
    }
}
