/*
 * Status of asking to show the review prompt: not started, running, done, or failed with its
 * cause.
 */
package com.tormevex.ui.screen.home.state

sealed class HomeReviewShowState {
    data object Undefined : HomeReviewShowState()
    data object Processing : HomeReviewShowState()
    data object Success : HomeReviewShowState()
    data class Failure(val throwable: Throwable) : HomeReviewShowState()
}
