package com.tormevex.ui.screen.home.state

import com.tormevex.domain.model.inappush.InAppPush

sealed class HomeInAppPushState {
    data object Undefined : HomeInAppPushState()
    data object Processing : HomeInAppPushState()
    // Null data: the server has no push for this install.
    data class Success(val data: InAppPush?) : HomeInAppPushState()
    data class Failure(val throwable: Throwable) : HomeInAppPushState()
}
