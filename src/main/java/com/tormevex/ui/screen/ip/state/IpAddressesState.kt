/*
 * Load status of the stored IP address list: not started, loading, loaded with its entries, or
 * failed with the error.
 */
package com.tormevex.ui.screen.ip.state

import com.tormevex.domain.model.ip.IpAddress

sealed class IpAddressesState {
    data object Undefined : IpAddressesState()
    data object Processing : IpAddressesState()
    data class Success(val data: List<IpAddress>) : IpAddressesState()
    data class Failure(val throwable: Throwable) : IpAddressesState()
}
