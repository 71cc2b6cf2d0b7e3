/*
 * Delegates the poll straight to PollRepository without any checks, keeping the argument order
 * that PollRequest expects.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.data.repository.PollRepository
import com.tormevex.domain.usecase.PollUseCase
import javax.inject.Inject

class PollUseCaseImpl @Inject constructor(
    private val pollRepository: PollRepository
) : PollUseCase {

    override suspend fun poll(uuid: String, versionCode: Int, versionName: String, sdk: Int, release: String, token: String) =
        pollRepository.poll(uuid, versionCode, versionName, sdk, release, token)
}
