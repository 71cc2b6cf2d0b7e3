package com.tormevex.ui.screen.home.composable

/**
 * Locations click handler that does nothing when invoked, so the locations button is inert.
 */
@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt28_1: Function0<Unit>{
public override fun invoke(): Unit {
}
}
