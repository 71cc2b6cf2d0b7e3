package com.tormevex.ui.screen.home.composable

/**
 * Disconnect handler for the state panel; invoking it has no effect.
 */
@Suppress("ktlint")
internal object PlaceholderPreviewDisconnect: Function0<Unit>{
public override fun invoke(): Unit {
}
}
