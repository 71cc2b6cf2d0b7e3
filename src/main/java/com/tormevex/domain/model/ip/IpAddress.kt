/*
 * Wraps one IP address string; two instances are equal exactly when their strings match.
 */
package com.tormevex.domain.model.ip

data class IpAddress(
    val ipAddress: String
)
