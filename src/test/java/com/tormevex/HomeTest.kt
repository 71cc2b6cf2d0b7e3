/*
 * Robolectric UI tests of the home screen against the stub API. They cover first-run notices and
 * the grouped server list, VIP invitations, connecting and disconnecting, an empty server list,
 * review and share prompts, and update pushes. Connection state is read straight from
 * ConnectionStateProcessor, and service starts are read back from Robolectric's record of started
 * services.
 */
package com.tormevex

import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.test.espresso.Espresso
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.tormevex.ui.component.TouchScreenComponent
import com.tormevex.ui.screen.home.state.HomeServersState
import com.tormevex.ui.screen.home.viewmodel.HomeViewModel
import com.tormevex.ui.service.MainService
import com.tormevex.ui.state.ConnectionState
import com.tormevex.utility.connection.ConnectionStateProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubApiServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class HomeTest {
    private val stub = StubServerRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    /**
     * The latest value emitted to ConnectionStateProcessor, read without collecting the flow.
     */
    private val state get() = ConnectionStateProcessor.connectionState.value

    private fun viewModel(home: ActivityScenario<TouchScreenComponent>): HomeViewModel {
        lateinit var viewModel: HomeViewModel
        // Takes the activity's own HomeViewModel, the same instance its screens use.
        home.onActivity { viewModel = ViewModelProvider(it)[HomeViewModel::class.java] }
        return viewModel
    }

    /**
     * Each read removes one recorded start, so this drains the queue in order and a later call
     * sees only newer starts.
     */
    private fun startedActions() = generateSequence { shadowOf(application).nextStartedService?.action }.toList()

    @Test
    fun firstRunNoticesComeOnceThenTheServersLoadGroupedByCountry() {
        val home = launchHome()
        stub.services.deliver()
        // is_registered is written by registration, so waiting for it means the uuid and
        // credentials are stored.
        awaitUntil { preferences.getBoolean("is_registered", false) }
        // Confirms the two first-run notices in turn.
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Got it").performClick()
        // No host was saved: a random one is, and shows as the current server.
        compose.awaitText("IP ", substring = true)
        val host = preferences.getString("host", null)
        val server = stub.server.servers.first { it.host == host }
        compose.onNodeWithText("IP ${server.ip}", substring = true).assertExists()

        // After recreation the saved host still shows, and neither notice appears again.
        home.recreate()
        compose.awaitText("IP ${server.ip}", substring = true)
        assertTrue(compose.onAllNodesWithText("Welcome to TormeVex").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("VPN connection").fetchSemanticsNodes().isEmpty())

        // Expanding the list shows the country groups: in the stub data, two countries have two
        // locations each and three have one.
        compose.onNodeWithContentDescription("down").performClick()
        assertEquals(2, compose.onAllNodesWithText("2 Locations").fetchSemanticsNodes().size)
        assertEquals(3, compose.onAllNodesWithText("1 Locations").fetchSemanticsNodes().size)
    }

    @Test
    fun aVipServerNeedsAnInvitationThenConnects() {
        stub.registered("de-fra-1.vpn.test")
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = launchHome()
        compose.awaitText("Germany")
        // Opens Tokyo through the expanded list: first the country row, then its first location.
        fun tapTokyo() {
            compose.onNodeWithContentDescription("down").performClick()
            compose.onNodeWithText("Japan").performScrollTo().performClick()
            compose.onNodeWithText("Japan#0").performScrollTo().performClick()
        }
        tapTokyo()
        // A VIP server the user cannot use yet asks for a referral code instead of connecting.
        compose.onNodeWithText("Referral code").performTextInput("NOT-A-CODE")
        compose.onNodeWithText("Invite").performClick()
        awaitUntil { viewModel(home).serversState is HomeServersState.Failure }
        // A refused code leaves the invitation usable.
        tapTokyo()
        compose.onNodeWithText("Referral code").performTextInput("TORME-VIP")
        compose.onNodeWithText("Invite").performClick()
        awaitUntil { viewModel(home).serversState.let { it is HomeServersState.Success && it.data.any { it.vipAccess } } }

        // With access granted, the same tap saves Tokyo as the host and emits Connecting before
        // VPN consent. The Connect action reaches the service only after consent.
        tapTokyo()
        assertEquals("jp-tyo-1.vpn.test", preferences.getString("host", null))
        assertTrue(state is ConnectionState.Connecting)
        home.acceptVpnConsent()
        assertTrue(MainService.Action.Connect.name in startedActions())
    }

    @Test
    fun connectThenTheConnectedCardDisconnects() {
        stub.registered("nl-ams-1.vpn.test")
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = launchHome()
        compose.awaitText("Netherlands")
        // With a saved host, Connect first asks for VPN consent, and accepting it starts the
        // service.
        compose.onNodeWithText("Connect").performClick()
        home.acceptVpnConsent()
        stub.services.deliver()
        awaitUntil { state is ConnectionState.Connected }
        // The timer first shows 00:00:0x and must leave 00:00:00 within ten seconds, which shows
        // it counts on from the Connected timestamp.
        compose.awaitText("00:00:0", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("00:00:00").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("00:00:0", substring = true).assertExists()

        // On the connected card, the button with the Connect description disconnects. Disconnected
        // still names the server it concerned.
        compose.onNodeWithContentDescription("Connect").performClick()
        assertTrue(state is ConnectionState.Disconnected)
        assertEquals("nl-ams-1.vpn.test", state.data?.host)
        stub.services.deliver()
        // The test ends once the stub has recorded the finished connection.
        awaitUntil { stub.server.connections.isNotEmpty() }
    }

    @Test
    fun anEmptyServerListShowsHomeWithoutAServer() {
        // An empty server list and no saved host: loading still succeeds, no host gets saved, and
        // no Connect button appears.
        stub.server.servers.clear()
        stub.registered()
        val home = launchHome()
        compose.waitUntil(10_000) { viewModel(home).serversState is HomeServersState.Success }
        compose.waitForIdle()
        assertEquals(null, preferences.getString("host", null))
        compose.onNodeWithText("Connect").assertDoesNotExist()
    }

    @Test
    fun aRequestedReviewIsSentAndTheNextRequestOffersSharing() {
        stub.registered("de-fra-1.vpn.test")
        // This flag requests a review at launch. Once a review is sent, the next request offers
        // sharing instead.
        preferences.edit().putBoolean("is_review_requested", true).commit()
        val home = launchHome()
        compose.awaitText("Rate TormeVex")
        compose.onNodeWithContentDescription("4 stars").performClick()
        compose.onNodeWithText("Comment").performTextInput("Fast and steady")
        compose.onNodeWithText("Send").performClick()
        awaitUntil { stub.server.reviews.isNotEmpty() }
        assertEquals(4, stub.server.reviews.single().get("stars").asInt)
        assertEquals("Fast and steady", stub.server.reviews.single().get("comment").asString)
        // The stub also records which uuid was shown the prompt, once.
        assertEquals(listOf(preferences.getString("uuid", null)), stub.server.reviewsShown)

        home.close()
        preferences.edit().putBoolean("is_review_requested", true).commit()
        launchHome()
        compose.awaitText("Share TormeVex")
        compose.onNodeWithText("Rate TormeVex").assertDoesNotExist()
    }

    @Test
    fun anUpdatePushCannotBeDismissedAndAPlainOneCan() {
        stub.registered("de-fra-1.vpn.test")
        // The third argument marks a push that cannot be dismissed: it has no Close button and
        // survives back. Its markup shows as plain text.
        stub.server.push = StubApiServer.Push("New version", "<b>Update</b> to stay connected", true)
        val home = launchHome()
        compose.awaitText("New version")
        compose.onNodeWithText("Update to stay connected").assertExists()
        compose.onNodeWithText("Close").assertDoesNotExist()
        Espresso.pressBack()
        compose.onNodeWithText("New version").assertExists()

        home.close()
        // A push created with false closes on back.
        stub.server.push = StubApiServer.Push("News", "Servers in <i>Finland</i>", false)
        launchHome()
        compose.awaitText("News")
        Espresso.pressBack()
        compose.onNodeWithText("News").assertDoesNotExist()
    }
}
