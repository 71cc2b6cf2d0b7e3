/*
 * Registers through the API and unwraps DataResponse, so callers receive the Client itself rather
 * than the wrapper.
 */
package com.tormevex.data.repository

import com.tormevex.data.pojo.register.RegisterRequest
import com.tormevex.lib.retrofit.api.ApiService
import javax.inject.Inject

class ClientRepository @Inject constructor(
    private val apiService: ApiService
) {

    suspend fun register(uuid: String?) = apiService.register(RegisterRequest(uuid)).data
}
