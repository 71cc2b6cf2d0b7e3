/*
 * Wraps one DNS server address string as a read-only value; equality and hashing come from that
 * string alone.
 */
package com.tormevex.domain.model.dnserver

data class DnsServer(
    val ipAddress: String
)
