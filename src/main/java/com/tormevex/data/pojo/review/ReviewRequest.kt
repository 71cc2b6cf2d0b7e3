/*
 * Request bodies of ApiService.review and showReview; both carry the install's uuid.
 */
package com.tormevex.data.pojo.review

data class ReviewRequest(
    val uuid: String,
    val comment: String,
    val stars: Int,
)

data class ShowReviewRequest(
    val uuid: String,
)
