package com.tormevex.ui.screen.home.composable

/**
 * Menu click handler that does nothing when invoked, so the menu button is inert.
 */
@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt28_1: Function0<Unit>{
public override fun invoke(): Unit {
}
}
