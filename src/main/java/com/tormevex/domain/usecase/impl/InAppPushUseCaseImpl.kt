/*
 * Passes the uuid to InAppPushRepository and returns its nullable push unchanged.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.data.repository.InAppPushRepository
import com.tormevex.domain.usecase.InAppPushUseCase
import javax.inject.Inject

class InAppPushUseCaseImpl @Inject constructor(
    private val inAppPushRepository: InAppPushRepository
) : InAppPushUseCase {

    override suspend fun load(uuid: String) = inAppPushRepository.load(uuid)
}
