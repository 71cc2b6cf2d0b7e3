package com.tormevex.ui.screen.home.composable

/**
 * Add-location handler for the locations list; invoking it does nothing.
 */
@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt25_1_6: Function0<Unit>{
public override fun invoke(): Unit {
}
}
