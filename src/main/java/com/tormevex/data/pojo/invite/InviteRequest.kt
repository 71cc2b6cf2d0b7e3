/*
 * Request body that ApiService.invite posts, pairing this uuid with a referral code.
 */
package com.tormevex.data.pojo.invite

data class InviteRequest(
    val uuid: String,
    val referralCode: String,
)
