package com.tormevex.data.repository

import com.tormevex.lib.retrofit.api.ApiService
import javax.inject.Inject

class InAppPushRepository @Inject constructor(
    private val apiService: ApiService
) {

    // Null when the server has no push for this uuid.
    suspend fun load(uuid: String) = apiService.inAppPush(uuid).data
}
