package com.tormevex.ui.screen.home.state

sealed class HomeReviewState {
    // A new instance on each reset, so a reset is seen even when the state was already Undefined.
    class Undefined : HomeReviewState()
    data object Processing : HomeReviewState()
    data object Success : HomeReviewState()
    data class Failure(val throwable: Throwable) : HomeReviewState()
}
