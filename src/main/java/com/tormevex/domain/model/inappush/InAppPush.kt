/*
 * Carries a title, an HTML body string and an update flag, none of which can change once the value
 * is built.
 */
package com.tormevex.domain.model.inappush

data class InAppPush(
    val title: String,
    val html: String,
    val update: Boolean,
)
