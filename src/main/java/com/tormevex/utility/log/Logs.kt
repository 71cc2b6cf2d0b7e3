/*
 * Sends app errors, per-host error logs and connection traffic counts to a remote API in the
 * background, without blocking or informing the caller. Each public method builds its request
 * inside a coroutine on one shared scope, then passes it to withApi, which drops it if api has not
 * been assigned. appError and log read the "uuid" preference, so sharedPreferences must be set
 * before they run; otherwise the read throws inside runCatching and the report is lost.
 */
package com.tormevex.utility.log

import android.content.SharedPreferences
import com.tormevex.data.pojo.apperror.AppErrorRequest
import com.tormevex.data.pojo.connection.ConnectionRequest
import com.tormevex.data.pojo.log.LogRequest
import com.tormevex.lib.retrofit.api.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object Logs {

    /**
     * Shared by all three senders; the default dispatcher moves the work off the caller's thread.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    @JvmStatic
    lateinit var api: ApiService

    @JvmStatic
    lateinit var sharedPreferences: SharedPreferences

    @JvmStatic
    fun appError(method: String, throwable: Throwable) {
        coroutineScope.launch {
            async {
                // Because the Job is not a supervisor, a failing child would cancel the whole
                // scope; catching every failure here keeps later reports working.
                runCatching {
                    // A missing "uuid" preference is sent as an empty string.
                    val request = AppErrorRequest(
                        "com.tormevex",
                        sharedPreferences.getString("uuid", null) ?: "",
                        System.currentTimeMillis(),
                        "[$method] $throwable"
                    )
                    withApi {
                        it.appError(request)
                    }
                }
            }.await()
        }
    }

    @JvmStatic
    fun log(host: String, throwable: Throwable) {
        coroutineScope.launch {
            async {
                runCatching {
                    val request = LogRequest(
                        sharedPreferences.getString("uuid", null) ?: "",
                        host,
                        throwable.toString()
                    )
                    withApi {
                        it.logs(request)
                    }
                }
            }.await()
        }
    }

    @JvmStatic
    fun connection(uploaded: Long, downloaded: Long, ssid: String, uuid: String) {
        coroutineScope.launch {
            async {
                runCatching {
                    // The downloaded count is passed first and the uploaded count second, the
                    // reverse of this method's parameter order.
                    val request = ConnectionRequest(
                        downloaded,
                        uploaded,
                        ssid,
                        uuid
                    )
                    withApi {
                        it.connection(request)
                    }
                }
            }.await()
        }
    }

    // Runs the block only once the API service has been set.
    @JvmStatic
    suspend fun withApi(block: suspend (ApiService) -> Unit) {
        // Requests made before api is set are discarded, not queued.
        if (::api.isInitialized) {
            block.invoke(api)
        }
    }
}
