/*
 * No-argument handler whose invoke returns at once, leaving settings navigation inert.
 */
package com.tormevex.ui.screen.home.composable

@Suppress("ktlint")
internal object PlaceholderPreviewGoToSettings: Function0<Unit>{
public override fun invoke(): Unit {
}
}
