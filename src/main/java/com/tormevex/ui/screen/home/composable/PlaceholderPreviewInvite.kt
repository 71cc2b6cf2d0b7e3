package com.tormevex.ui.screen.home.composable

/**
 * Invite handler with an empty body, so that action is inert.
 */
@Suppress("ktlint")
internal object PlaceholderPreviewInvite: Function0<Unit>{
public override fun invoke(): Unit {
}
}
