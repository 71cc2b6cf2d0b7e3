/*
 * Holds four Compose-observable states for the home screen (servers, review send, review show and
 * in-app push) and updates each one from a coroutine in viewModelScope. Each request first stores
 * Processing, then replaces it with Success or Failure when the use case or API call finishes, so
 * the screen recomposes at both steps. The reset and clear methods put a state back to Undefined
 * so the screen can start that flow again. invite chains into loadServers after the API accepts
 * the code.
 */
package com.tormevex.ui.screen.home.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormevex.data.pojo.invite.InviteRequest
import com.tormevex.domain.usecase.InAppPushUseCase
import com.tormevex.domain.usecase.ReviewUseCase
import com.tormevex.domain.usecase.ServersUseCase
import com.tormevex.lib.retrofit.api.ApiService
import com.tormevex.ui.screen.home.state.HomeInAppPushState
import com.tormevex.ui.screen.home.state.HomeReviewShowState
import com.tormevex.ui.screen.home.state.HomeReviewState
import com.tormevex.ui.screen.home.state.HomeServersState
import com.tormevex.utility.log.Logs

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val serversUseCase: ServersUseCase,
    private val inAppPushUseCase: InAppPushUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val apiService: ApiService
) : ViewModel() {

    /**
     * Only this class writes these states; the screen reads them, and each assignment of a new
     * value triggers recomposition.
     */
    var serversState by mutableStateOf<HomeServersState>(HomeServersState.Undefined())
        private set

    var reviewState by mutableStateOf<HomeReviewState>(HomeReviewState.Undefined())
        private set

    var reviewShowState by mutableStateOf<HomeReviewShowState>(HomeReviewShowState.Undefined)
        private set

    var inAppPushState by mutableStateOf<HomeInAppPushState>(HomeInAppPushState.Undefined)
        private set

    fun resetServersState() = viewModelScope.launch {
        serversState = HomeServersState.Undefined()
    }

    /**
     * Refreshes the stored servers from the API, then hands out the stored list.
     */
    fun loadServers(uuid: String) = viewModelScope.launch {
        // Processing is stored first so the screen can show progress. The async block is awaited
        // at once, so the calls still run in order inside this one launch.
        serversState = HomeServersState.Processing
        serversState = async {
            try {
                // invalidate must finish before all runs. Any Throwable from either call is
                // caught, logged with the endpoint path and stored as Failure.
                serversUseCase.invalidate(uuid)
                HomeServersState.Success(serversUseCase.all(uuid))
            } catch (throwable: Throwable) {
                Logs.appError("/api/v1/servers", throwable)
                HomeServersState.Failure(throwable)
            }
        }.await()
    }

    /**
     * Redeems a referral code; once accepted, the servers are loaded again so VIP access shows.
     */
    fun invite(uuid: String, referralCode: String) = viewModelScope.launch {
        // loadServers starts its own coroutine, so this job ends without waiting for the reload,
        // and a failure during the reload is stored by loadServers rather than by the catch below.
        serversState = HomeServersState.Processing
        try {
            apiService.invite(InviteRequest(uuid, referralCode))
            loadServers(uuid)
        } catch (throwable: Throwable) {
            Logs.appError("/api/v1/invite", throwable)
            serversState = HomeServersState.Failure(throwable)
        }
    }

    /**
     * Same Processing-then-result pattern as loadServers; comment and stars go to the use case as
     * given.
     */
    fun sendReview(uuid: String, comment: String, stars: Int) = viewModelScope.launch {
        reviewState = HomeReviewState.Processing
        reviewState = async {
            try {
                reviewUseCase.send(uuid, comment, stars)
                HomeReviewState.Success
            } catch (throwable: Throwable) {
                Logs.appError("/api/v1/review", throwable)
                HomeReviewState.Failure(throwable)
            }
        }.await()
    }

    /**
     * Unlike sendReview, a failure here is stored without being logged.
     */
    fun showReview(uuid: String) = viewModelScope.launch {
        reviewShowState = HomeReviewShowState.Processing
        reviewShowState = async {
            try {
                reviewUseCase.show(uuid)
                HomeReviewShowState.Success
            } catch (throwable: Throwable) {
                HomeReviewShowState.Failure(throwable)
            }
        }.await()
    }

    // Starts the review prompt over: the screen asks again whether one is requested.
    fun resetReviewState() = viewModelScope.launch {
        reviewState = HomeReviewState.Undefined()
    }

    // The prompt was answered: what was reported of its showing is cleared.
    fun clearReviewState() = viewModelScope.launch {
        reviewShowState = HomeReviewShowState.Undefined
    }

    /**
     * Success is stored even when load returns null; only a thrown error produces Failure.
     */
    fun loadInAppPush(uuid: String) = viewModelScope.launch {
        inAppPushState = HomeInAppPushState.Processing
        inAppPushState = async {
            try {
                HomeInAppPushState.Success(inAppPushUseCase.load(uuid))
            } catch (throwable: Throwable) {
                HomeInAppPushState.Failure(throwable)
            }
        }.await()
    }
}
