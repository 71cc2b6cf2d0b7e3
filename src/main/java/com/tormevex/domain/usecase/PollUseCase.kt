/*
 * Domain entry point for the poll call, returning a Poll.
 */
package com.tormevex.domain.usecase

import com.tormevex.domain.model.poll.Poll

interface PollUseCase {
    suspend fun poll(uuid: String, versionCode: Int, versionName: String, sdk: Int, release: String, token: String): Poll
}
