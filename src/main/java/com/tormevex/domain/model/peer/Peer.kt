/*
 * Groups the host, endpoint, IP and public key strings into one value whose equality and hashing
 * use all four.
 */
package com.tormevex.domain.model.peer

data class Peer(
    val host: String,
    val endpoint: String,
    val ip: String,
    val publicKey: String,
)
