/*
 * Review calls keyed by uuid; neither returns a value.
 */
package com.tormevex.domain.usecase

interface ReviewUseCase {
    suspend fun send(uuid: String, comment: String, stars: Int)
    suspend fun show(uuid: String)
}
