package com.tormevex.ui.screen.home.composable

/**
 * Add-location handler for the state panel; invoking it has no effect.
 */
@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt25_1_3: Function0<Unit>{
public override fun invoke(): Unit {
}
}
