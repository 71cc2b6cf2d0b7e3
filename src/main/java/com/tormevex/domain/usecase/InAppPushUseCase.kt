/*
 * Fetches the in-app push for a uuid; a null result means there is none.
 */
package com.tormevex.domain.usecase

import com.tormevex.domain.model.inappush.InAppPush

interface InAppPushUseCase {
    suspend fun load(uuid: String): InAppPush?
}
