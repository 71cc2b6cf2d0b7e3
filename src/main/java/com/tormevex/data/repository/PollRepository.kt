/*
 * Packs the poll arguments into a PollRequest and returns the Poll from the response's data field.
 */
package com.tormevex.data.repository

import com.tormevex.data.pojo.poll.PollRequest
import com.tormevex.lib.retrofit.api.ApiService
import javax.inject.Inject

class PollRepository @Inject constructor(
    private val apiService: ApiService
) {

    /**
     * Arguments go into PollRequest by position, so this order must match that class's fields.
     */
    suspend fun poll(uuid: String, versionCode: Int, versionName: String, sdk: Int, release: String, token: String) =
        apiService.poll(PollRequest(uuid, versionCode, versionName, sdk, release, token)).data
}
