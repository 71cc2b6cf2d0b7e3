/*
 * Request body that ApiService.peer posts to the URL it is given, carrying credentials and a
 * public key.
 */
package com.tormevex.data.pojo.peer

data class PeerRequest(
    val login: String,
    val password: String,
    val host: String,
    val publicKey: String,
)
