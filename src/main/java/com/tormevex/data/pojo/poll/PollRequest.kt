/*
 * Request body of ApiService.poll, which PollRepository fills positionally from its arguments.
 */
package com.tormevex.data.pojo.poll

data class PollRequest(
    val uuid: String,
    val versionCode: Int,
    val versionName: String,
    val sdk: Int,
    val release: String,
    val token: String,
)
