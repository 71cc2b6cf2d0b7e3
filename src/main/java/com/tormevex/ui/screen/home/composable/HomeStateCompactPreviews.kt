/*
 * Entry points that each render one compact home preview layout, mostly by calling a stored
 * scaffold lambda or by passing a body lambda to a Material3 Scaffold; dummyServer is a fixed
 * Server for those previews.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.tormevex.domain.model.server.Server

// Content of the previews in HomeStateCompact.kt and HomeLocationsCompact.kt.
internal val dummyServer = Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false)

/**
 * Invokes the stored lambda, whose Scaffold puts PlaceholderPreviewTopBar in the bottom bar and
 * PlaceholderPreviewBody in the content slot.
 */
@Composable
internal fun PlaceholderPreviewContent() = PlaceholderPreviewScaffold.content()

/**
 * Scaffold passes its inner padding to DisconnectedPreviewBody, because that is its content
 * lambda.
 */
@Composable
internal fun DisconnectedPreviewContent() = Scaffold(content = DisconnectedPreviewBody)

@Composable
internal fun ConnectingPreviewContent() {}

@Composable
internal fun ConnectedPreviewContent() = ConnectedPreviewScaffold()

@Composable
internal fun ReconnectingPreviewContent() = HomeStateCompactScaffoldContent()

@Composable
internal fun FailurePreviewContent() = Scaffold(content = FailurePreviewBody)
