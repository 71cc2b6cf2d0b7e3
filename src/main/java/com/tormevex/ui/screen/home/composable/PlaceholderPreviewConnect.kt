/*
 * Server-taking handler whose invoke ignores the server and does nothing.
 */
package com.tormevex.ui.screen.home.composable

import com.tormevex.domain.model.server.Server

@Suppress("ktlint")
internal object PlaceholderPreviewConnect: Function1<Server, Unit>{
public override fun invoke(it: Server): Unit {
}
}
