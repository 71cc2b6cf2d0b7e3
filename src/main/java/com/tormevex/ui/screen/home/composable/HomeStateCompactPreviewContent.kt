/*
 * Builds a static compact home layout from hard-coded sample servers. A gradient Box, inset by
 * padding from the caller, holds the connection panel in a reconnecting state and the locations
 * list. Every callback is an empty lambda, so taps change nothing.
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
 * HomeStateCompactScaffoldContent passes its Scaffold content padding here, so the children stay
 * clear of that Scaffold's bottom bar.
 */
@Composable
internal fun HomeStateCompactPreviewContent(
    padding: PaddingValues
) {
    // The background comes before the padding in the chain, so the light-to-dark gradient fills
    // the whole area, including the strip under the insets, while only the children are inset. A
    // Box places children at its top-start corner, so the two panels below overlap, and the later
    // one draws on top.
    Box(
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFFE3E3E3),
                        Color(0xFF5D6874)
                    )
                )
            )
            .fillMaxSize()
            .padding(padding)
    ) {
        // Reconnecting carries the server being reconnected and a timestamp from
        // System.currentTimeMillis(). That timestamp is read again on every recomposition of this
        // function.
        HomeStateCompact(
            state = ConnectionState.Reconnecting(
                data = Server(
                    host = "google.com",
                    ip = "",
                    load = 50,
                    isoCode = "ru",
                    countryName = "Russia",
                    cityName = "Moscow",
                    vip = false,
                    vipAccess = false
                ),
                timestamp = System.currentTimeMillis()
            ),
            connect = {},
            reconnect = {},
            disconnect = {},
            invite = {},
        )
        // The selected server repeats the field values of the first list entry. The list gives
        // four load values, 50, 20, 100 and 10, across three countries.
        HomeLocationsCompact(
            server = Server(
                host = "google.com",
                ip = "",
                load = 50,
                isoCode = "ru",
                countryName = "Russia",
                cityName = "Moscow",
                vip = false,
                vipAccess = false
            ),
            servers = listOf(
                Server(
                    host = "google.com",
                    ip = "",
                    load = 50,
                    isoCode = "ru",
                    countryName = "Russia",
                    cityName = "Moscow",
                    vip = false,
                    vipAccess = false
                ),
                Server(
                    host = "google.com",
                    ip = "",
                    load = 20,
                    isoCode = "ru",
                    countryName = "Russia",
                    cityName = "Moscow",
                    vip = false,
                    vipAccess = false
                ),
                Server(
                    host = "google.com",
                    ip = "",
                    load = 100,
                    isoCode = "us",
                    countryName = "United Stated of America",
                    cityName = "Rock Creek",
                    vip = false,
                    vipAccess = false
                ),
                Server(
                    host = "google.com",
                    ip = "",
                    load = 10,
                    isoCode = "se",
                    countryName = "Sweden",
                    cityName = "Stockholm",
                    vip = false,
                    vipAccess = false
                )
            ),
            connect = {},
            disconnect = {},
        )
    }
}
