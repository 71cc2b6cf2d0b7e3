/*
 * Load states of the stored package list: not started, in progress, the loaded packages, or the
 * thrown error.
 */
package com.tormevex.ui.screen.applications.state

import com.tormevex.domain.model.androidpackage.AndroidPackage

sealed class ApplicationsState {
    data object Undefined : ApplicationsState()
    data object Processing : ApplicationsState()
    data class Success(val data: List<AndroidPackage>) : ApplicationsState()
    data class Failure(val throwable: Throwable) : ApplicationsState()
}
