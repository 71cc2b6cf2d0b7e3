package com.tormevex.data.pojo.register

/**
 * A null uuid asks for a new one; a known uuid is registered again with new credentials.
 */
data class RegisterRequest(
    val uuid: String?,
)
