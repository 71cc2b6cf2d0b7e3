/*
 * Takes a Server and returns without reading it; private to this file.
 */
package com.tormevex.ui.screen.home.composable

import com.tormevex.domain.model.server.Server

private fun HomeLocationsPreviewAction5(server: Server) {
    // Intentionally does nothing.
}
