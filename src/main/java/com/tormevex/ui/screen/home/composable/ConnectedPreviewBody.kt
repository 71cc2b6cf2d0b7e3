/*
 * Renders a static home-screen preview for the connected state: a full-size Box filled with a
 * two-color vertical gradient and padded by the insets it receives holds HomeStateCompact and
 * HomeLocationsCompact. Both get hard-coded Server values and the ConnectedPreview* lambdas, which
 * do nothing, so interacting with the preview changes no state.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.tormevex.domain.model.server.Server
import com.tormevex.ui.state.ConnectionState

/**
 * Modifier order matters: background comes before padding, so the gradient covers the full area
 * while the children sit inside the given insets.
 */
internal val ConnectedPreviewBody: @Composable (PaddingValues) -> Unit =
  { it: PaddingValues ->
    Box(
      modifier =
        Modifier.background(
            Brush.verticalGradient(
              listOf(
                Color(4293125091L),
                Color(4284311668L),
              ),
            ),
          ).fillMaxSize().padding(it),
    ) {
      // The Connected state wraps a fixed server and a timestamp that is read on every
      // recomposition, since nothing remembers it.
      HomeStateCompact(
        Server(
          "google.com",
          "255.255.255.0",
          50,
          "ru",
          "United States of America",
          "Lost Creek",
          false,
          false,
        ).let {
          ConnectionState.Connected(
            it,
            System.currentTimeMillis(),
          )
        },
        ConnectedPreviewConnect,
        ConnectedPreviewReconnect,
        ConnectedPreviewDisconnect,
        ConnectedPreviewInvite,
      )

      // The first argument matches the list's first entry field for field, and the last argument
      // is an inline empty lambda rather than a shared preview value.
      HomeLocationsCompact(
        Server(
          "google.com",
          "",
          50,
          "ru",
          "Russia",
          "Moscow",
          false,
          false,
        ),
        listOf(
          Server(
            "google.com",
            "",
            50,
            "ru",
            "Russia",
            "Moscow",
            false,
            false,
          ),
          Server(
            "google.com",
            "",
            20,
            "ru",
            "Russia",
            "Moscow",
            false,
            false,
          ),
          Server(
            "google.com",
            "",
            100,
            "us",
            "United Stated of America",
            "Rock Creek",
            false,
            false,
          ),
          Server(
            "google.com",
            "",
            10,
            "se",
            "Sweden",
            "Stockholm",
            false,
            false,
          ),
        ),
        ConnectedPreviewLocationConnect,
        {},
      )
    }
  }
