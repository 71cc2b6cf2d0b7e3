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
 * Takes the Scaffold's inner padding so the gradient fills the screen while the children stay
 * inside it.
 */
@Composable
internal fun HomeStateCompactPreviewContent(
    padding: PaddingValues
) {
    // Background comes before fillMaxSize and padding, so the gradient also covers the padded
    // edges.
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
        // Time is read on every recomposition, so the reconnecting timestamp is refreshed each
        // time this runs.
        HomeStateCompact(
            connectionState = ConnectionState.Reconnecting(
                server = Server(
                    domainName = "google.com",
                    ip = "",
                    load = 50,
                    countryShort = "ru",
                    country = "Russia",
                    city = "Moscow",
                    isAbroad = false,
                    isOfficial = false
                ),
                time = System.currentTimeMillis()
            ),
            onConnectClick = {},
            onDisconnectClick = {},
            onMenuClick = {},
            onLocationClick = {},
        )
        // Box stacks its children, so this list is drawn over the state panel. Loads 50, 20, 100
        // and 10 give a low-to-full spread, and the first entry matches currentServer field for
        // field.
        HomeLocationsCompact(
            currentServer = Server(
                domainName = "google.com",
                ip = "",
                load = 50,
                countryShort = "ru",
                country = "Russia",
                city = "Moscow",
                isAbroad = false,
                isOfficial = false
            ),
            servers = listOf(
                Server(
                    domainName = "google.com",
                    ip = "",
                    load = 50,
                    countryShort = "ru",
                    country = "Russia",
                    city = "Moscow",
                    isAbroad = false,
                    isOfficial = false
                ),
                Server(
                    domainName = "google.com",
                    ip = "",
                    load = 20,
                    countryShort = "ru",
                    country = "Russia",
                    city = "Moscow",
                    isAbroad = false,
                    isOfficial = false
                ),
                Server(
                    domainName = "google.com",
                    ip = "",
                    load = 100,
                    countryShort = "us",
                    country = "United Stated of America",
                    city = "Rock Creek",
                    isAbroad = false,
                    isOfficial = false
                ),
                Server(
                    domainName = "google.com",
                    ip = "",
                    load = 10,
                    countryShort = "se",
                    country = "Sweden",
                    city = "Stockholm",
                    isAbroad = false,
                    isOfficial = false
                )
            ),
            onCountrySelect = {},
            onTap = {},
        )
    }
}
