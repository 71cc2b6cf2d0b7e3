package com.tormevex.ui.screen.home.composable

/**
 * Public and takes no arguments, so any caller can run it, but it does nothing.
 */
fun HomeLocationsPreviewAction6() {
    // Intentionally does nothing.
}
