/*
 * Drives the Locations screen through the UI against the stub API server. It opens the list from
 * Home, filters it by typed text and picks a city. It then checks that Home shows the chosen
 * server's IP and that the chosen host is stored.
 */
package com.tormevex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class LocationsTest {
    private val stub = StubServerRule()
    private val compose = createEmptyComposeRule()

    /**
     * The stub rule is outer, so the server is up before the compose rule starts and is stopped
     * only after it ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    private val cities = listOf("Frankfurt", "Berlin", "Amsterdam", "New York", "San Francisco", "Tokyo", "Stockholm")

    /**
     * The result keeps the order of cities, not the screen's order, so comparing it with cities
     * checks which cities are present, not how they are sorted.
     */
    private fun shown() = cities.filter {
        compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun searchesByCountryOrCityAndChoosesTheCurrentServer() {
        stub.registered("de-fra-1.vpn.test")
        launchHome()
        compose.awaitText("Germany")
        compose.onNodeWithContentDescription("Locations").performClick()
        compose.awaitText("Tokyo")
        assertEquals(cities, shown())

        val search = compose.onNodeWithText("Search country or city")
        search.performTextInput("BERLIN")
        compose.waitForIdle()
        assertEquals(listOf("Berlin"), shown())
        search.performTextClearance()
        // Neither city name contains "united", so this match comes from the country.
        search.performTextInput("united")
        compose.waitForIdle()
        assertEquals(listOf("New York", "San Francisco"), shown())
        search.performTextClearance()
        compose.waitForIdle()
        assertEquals(cities, shown())

        compose.onNodeWithText("Berlin").performClick()
        compose.awaitText("IP 192.0.2.12", substring = true)
        assertEquals("de-ber-1.vpn.test", preferences.getString("host", null))
    }
}
