package com.tormevex.ui.screen.home.composable

/**
 * Takes no arguments and does nothing, so calling it has no effect.
 */
private fun HomeStateCompactTopBarAction2() {
    // Intentionally does nothing.
}
