/*
 * Request body that ApiService.logs posts: a message tagged with uuid and host.
 */
package com.tormevex.data.pojo.log

data class LogRequest(
    val uuid: String,
    val host: String,
    val message: String,
)
