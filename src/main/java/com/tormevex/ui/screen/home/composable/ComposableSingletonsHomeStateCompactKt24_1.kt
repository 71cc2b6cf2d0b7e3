package com.tormevex.ui.screen.home.composable

/**
 * Menu click handler that does nothing when invoked, so the menu button is inert.
 */
@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt24_1: Function0<Unit>{
/**
 * Intentionally empty, so calling it has no side effects at all.
 */
public override fun invoke(): Unit {
}
}
