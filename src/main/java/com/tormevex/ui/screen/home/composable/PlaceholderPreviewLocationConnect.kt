/*
 * Location connect handler that accepts a Server and performs no action.
 */
package com.tormevex.ui.screen.home.composable

import com.tormevex.domain.model.server.Server

@Suppress("ktlint")
internal object PlaceholderPreviewLocationConnect: Function1<Server, Unit>{
public override fun invoke(it: Server): Unit {
}
}
