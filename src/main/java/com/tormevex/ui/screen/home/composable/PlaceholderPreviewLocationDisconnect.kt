package com.tormevex.ui.screen.home.composable

/**
 * Disconnect handler for the locations list; invoking it does nothing.
 */
@Suppress("ktlint")
internal object PlaceholderPreviewLocationDisconnect: Function0<Unit>{
public override fun invoke(): Unit {
}
}
