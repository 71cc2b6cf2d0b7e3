/*
 * Keeps the stored package list's load state as observable Compose state. Loads, inserts and
 * deletes each run as a coroutine in the view model scope. An insert or delete always ends with a
 * fresh load, so the screen reflects what was stored even after a failure.
 */
package com.tormevex.ui.screen.applications.viemwodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormevex.domain.model.androidpackage.AndroidPackage
import com.tormevex.domain.usecase.AndroidPackagesUseCase
import com.tormevex.ui.screen.applications.state.ApplicationsState
import com.tormevex.utility.log.Logs

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class ApplicationsViewModel @Inject constructor(
    private val androidPackagesUseCase: AndroidPackagesUseCase
) : ViewModel() {

    /**
     * Only this class writes it. Composables reading it recompose on each change.
     */
    var applicationsState by mutableStateOf<ApplicationsState>(ApplicationsState.Undefined)
        private set

    fun loadApplications() = viewModelScope.launch {
        applicationsState = ApplicationsState.Processing
        // Any throwable from all() becomes Failure, so the state never stays Processing after an
        // error.
        applicationsState = async {
            try {
                ApplicationsState.Success(androidPackagesUseCase.all())
            } catch (throwable: Throwable) {
                ApplicationsState.Failure(throwable)
            }
        }.await()
    }

    fun insert(androidPackage: AndroidPackage) = viewModelScope.launch {
        // A failed insert is logged, not rethrown. The list is still reloaded, so the checkbox
        // reverts to the stored truth.
        runCatching { androidPackagesUseCase.insert(androidPackage) }.onFailure { Logs.appError("insert", it) }
        loadApplications()
    }

    fun delete(androidPackage: AndroidPackage) = viewModelScope.launch {
        runCatching { androidPackagesUseCase.delete(androidPackage) }.onFailure { Logs.appError("delete", it) }
        loadApplications()
    }
}
