/*
 * Request body that ApiService.appError posts to report an app error.
 */
package com.tormevex.data.pojo.apperror

data class AppErrorRequest(
    val packageName: String,
    val uuid: String,
    val timestamp: Long,
    val message: String,
)
