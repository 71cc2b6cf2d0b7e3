package com.tormevex.ui.screen.home.composable

/**
 * Takes no arguments and does nothing, so calling it has no effect.
 */
private fun HomeLocationsPreviewAction3() {
    // Intentionally does nothing.
}
