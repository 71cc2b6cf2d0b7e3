/*
 * Forwards both review calls to ReviewRepository unchanged; any failure propagates to the caller.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.data.repository.ReviewRepository
import com.tormevex.domain.usecase.ReviewUseCase
import javax.inject.Inject

class ReviewUseCaseImpl @Inject constructor(
    private val reviewRepository: ReviewRepository
) : ReviewUseCase {

    override suspend fun send(uuid: String, comment: String, stars: Int) =
        reviewRepository.send(uuid, comment, stars)

    override suspend fun show(uuid: String) = reviewRepository.show(uuid)
}
