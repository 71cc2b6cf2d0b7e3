/*
 * Supplies an empty no-argument callback used as the preview's disconnect action.
 */
package com.tormevex.ui.screen.home.composable

internal val ConnectedPreviewDisconnect: () -> Unit = {}
