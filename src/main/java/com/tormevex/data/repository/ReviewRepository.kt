/*
 * Posts a ReviewRequest or a ShowReviewRequest for a uuid. Neither call returns a value, so a
 * failed request shows up only as an exception thrown through Retrofit.
 */
package com.tormevex.data.repository

import com.tormevex.data.pojo.review.ReviewRequest
import com.tormevex.data.pojo.review.ShowReviewRequest
import com.tormevex.lib.retrofit.api.ApiService
import javax.inject.Inject

class ReviewRepository @Inject constructor(
    private val apiService: ApiService
) {

    suspend fun send(uuid: String, comment: String, stars: Int) =
        apiService.review(ReviewRequest(uuid, comment, stars))

    suspend fun show(uuid: String) = apiService.showReview(ShowReviewRequest(uuid))
}
