package com.tormevex.ui.screen.home.composable

/**
 * Locations click handler that does nothing when invoked, so the locations button is inert.
 */
@Suppress("ktlint")
internal object PlaceholderPreviewGoToLocations: Function0<Unit>{
/**
 * Intentionally empty, so calling it has no side effects at all.
 */
public override fun invoke(): Unit {
}
}
