package com.tormevex.ui.screen.home.composable

/**
 * Fix-permissions handler with an empty body, so that action is inert.
 */
@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt25_1_4: Function0<Unit>{
public override fun invoke(): Unit {
}
}
