package com.tormevex.data.pojo

/**
 * Every API answer wraps its payload in a "data" field.
 */
data class DataResponse<T>(
    val data: T,
)
