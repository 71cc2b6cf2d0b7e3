/*
 * Polls the backend when the device is registered and has a stored uuid, otherwise registers it;
 * poll results update signaling, registration, review and proxy-debug flags in shared preferences,
 * and every failure path resets last_poll to 0.
 */
package com.tormevex.ui.service

import android.os.Build
import com.tormevex.utility.log.Logs
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.tasks.await

internal suspend fun MainService.pollDeferred() {
    runCatching {
        val id = sharedPreferences.getString("uuid", null)

        // Both are required; a set flag with a missing uuid still goes to register().
        if (sharedPreferences.getBoolean("is_registered", false) && id != null) {
            runCatching {
                val poll = pollUseCase.poll(
                    id,
                    4,
                    "1.1.1",
                    Build.VERSION.SDK_INT,
                    Build.VERSION.RELEASE,
                    kotlin.runCatching {
                        // A failed token fetch sends an empty token instead of failing the poll.
                        Firebase.messaging.token.await()
                    }.getOrDefault(""),
                )
                sharedPreferences.edit()
                    .putString("signaling_server", poll.signalingServer)
                    .putBoolean("is_registered", !poll.registrationRequested)
                    .putBoolean("is_review_requested", poll.reviewRequested)
                    .putBoolean("is_proxy_debug", poll.debug)
                    .apply()
            }.onFailure {
                Logs.appError("/api/v1/vpoll", it)
                sharedPreferences.edit().putLong("last_poll", 0).apply()
            }
        } else {
            runCatching {
                register()
            }.onFailure {
                Logs.appError("/api/v1/register", it)
                sharedPreferences.edit().putLong("last_poll", 0).apply()
            }
        }
    }.onFailure {
        sharedPreferences.edit().putLong("last_poll", 0).apply()
    }
}
