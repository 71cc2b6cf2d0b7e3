/*
 * Empty Server callback passed to HomeStateCompact as the preview's reconnect handler.
 */
package com.tormevex.ui.screen.home.composable

import com.tormevex.domain.model.server.Server

internal val ConnectedPreviewReconnect: (Server) -> Unit = {}
