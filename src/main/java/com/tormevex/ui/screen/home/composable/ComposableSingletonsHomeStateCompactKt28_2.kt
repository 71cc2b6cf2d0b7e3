/*
 * Function object taking no arguments whose invoke returns without doing anything.
 */
package com.tormevex.ui.screen.home.composable

@Suppress("ktlint")
internal object ComposableSingletonsHomeStateCompactKt28_2: Function0<Unit>{
public override fun invoke(): Unit {
}
}
