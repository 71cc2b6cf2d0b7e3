/*
 * Bundles the login, password and signaling server strings into one read-only value that is
 * compared by content.
 */
package com.tormevex.domain.model.client

data class Client(
    val login: String,
    val password: String,
    val signalingServer: String,
)
