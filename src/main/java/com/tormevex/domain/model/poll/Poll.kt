/*
 * Carries a signaling server string and three flags; because each is a val, a changed poll needs
 * copy.
 */
package com.tormevex.domain.model.poll

data class Poll(
    val signalingServer: String,
    val registrationRequested: Boolean,
    val reviewRequested: Boolean,
    val debug: Boolean,
)
