/*
 * Tests MainService without the UI. Each action is started as the app starts it, the recorded
 * intents are handed to the service, and the test then waits on the preferences, the global
 * connection state, the stub server's records or the service's notification. Registration, polling
 * and its flags, connecting with an excluded app, disconnecting with a traffic report, pausing and
 * a refused peer are each traced to what they leave behind.
 */
package com.tormevex

import com.tormevex.domain.model.androidpackage.AndroidPackage
import com.tormevex.ui.service.MainService
import com.tormevex.ui.state.ConnectionState
import com.tormevex.utility.connection.ConnectionStateProcessor
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainServiceTest {
    @get:Rule
    val stub = StubServerRule()

    private val state get() = ConnectionStateProcessor.connectionState.value

    /**
     * Under Robolectric, MainService.run only records a start intent; deliver hands it to the
     * single service instance, so without it no action runs.
     */
    private fun run(action: MainService.Action) {
        MainService.run(application, action)
        stub.services.deliver()
    }

    /**
     * Unlike the shared StubServerRule.registered, this leaves the first-run flags as they are and
     * sets only the host, once registration has finished.
     */
    private fun registered(host: String) {
        run(MainService.Action.ActivityCreated)
        awaitUntil { preferences.getBoolean("is_registered", false) }
        preferences.edit().putString("host", host).commit()
    }

    @Test
    fun freshInstallRegistersThenPollsAndStoresTheFlags() {
        // These are set before the first run so that the very first poll answers with them.
        stub.server.reviewRequested = true
        stub.server.debug = true
        run(MainService.Action.ActivityCreated)
        run(MainService.Action.ActivityResumed)
        awaitUntil { stub.server.polls.isNotEmpty() && preferences.contains("is_proxy_debug") }
        val uuid = preferences.getString("uuid", null)
        // The server knows exactly one client, under the stored uuid.
        assertEquals(setOf(uuid), stub.server.clients.keys)
        assertEquals(stub.server.url, preferences.getString("signaling_server", null))
        assertTrue(preferences.getBoolean("is_review_requested", false))
        assertTrue(preferences.getBoolean("is_proxy_debug", false))

        // A poll that asks for registration makes the next run register again, keeping the uuid.
        // The periodic worker's own start may run too, so the test counts polls.
        val password = preferences.getString("password", null)
        val polls = stub.server.polls.size
        stub.server.registrationRequested = true
        run(MainService.Action.WorkerStarted)
        awaitUntil { stub.server.polls.size > polls }
        // Cleared so that later polls no longer ask for registration.
        stub.server.registrationRequested = false
        run(MainService.Action.ActivityResumed)
        // The stub gives a new password on each registration but keeps a uuid it already knows, so
        // a changed password shows that registration ran again.
        awaitUntil { preferences.getBoolean("is_registered", false) && preferences.getString("password", null) != password }
        assertEquals(uuid, preferences.getString("uuid", null))
        assertEquals(stub.server.clients[uuid], preferences.getString("password", null))
    }

    @Test
    fun connectThenDisconnect() {
        registered("de-ber-1.vpn.test")
        // Stored as a chosen application, which the tunnel config must then list as excluded.
        runBlocking { stub.services.service.androidPackagesUseCase.insert(AndroidPackage("org.example.browser")) }

        run(MainService.Action.Connect)
        // The notification is awaited as well, since it may be posted after the state changes.
        awaitUntil { state is ConnectionState.Connected && stub.services.service.notificationText() != null }
        val service = stub.services.service
        assertEquals("de-ber-1.vpn.test", state.data?.host)
        assertEquals(Tunnel.State.UP, service.backend.getState(service.tunnel))
        val config = service.config!!
        assertEquals(setOf("org.example.browser"), config.`interface`.excludedApplications)
        // The stub's peer reply gives the server's IP with port 51820 as the endpoint.
        assertEquals("192.0.2.12:51820", config.peers.single().endpoint.get().toString())
        assertEquals("Connected: Germany, Berlin", service.notificationText())

        run(MainService.Action.Disconnect)
        awaitUntil { state is ConnectionState.Disconnected && stub.server.connections.isNotEmpty() }
        assertEquals("de-ber-1.vpn.test", state.data?.host)
        assertEquals(Tunnel.State.DOWN, service.backend.getState(service.tunnel))
        val report = stub.server.connections.single()
        assertEquals(preferences.getString("uuid", null), report.get("uuid").asString)
        assertTrue(report.get("uploaded").asLong >= 148 && report.get("downloaded").asLong >= 92)
        assertEquals("Disconnected: Tap to open TormeVex", service.notificationText())
    }

    @Test
    fun pauseShowsThePausedNotification() {
        registered("nl-ams-1.vpn.test")
        run(MainService.Action.Connect)
        awaitUntil { state is ConnectionState.Connected }
        run(MainService.Action.Pause)
        awaitUntil { state is ConnectionState.Disconnected }
        assertEquals("Paused: Netherlands, Amsterdam", stub.services.service.notificationText())
        assertFalse(stub.services.service.backend.getState(stub.services.service.tunnel) == Tunnel.State.UP)
    }

    @Test
    fun aRejectedPeerIsAFailure() {
        // A VIP server without access: the signaling server refuses its peer.
        registered("jp-tyo-1.vpn.test")
        // The stub answers the peer request with 403; the failure state still carries the host,
        // and the app sends a log naming it.
        run(MainService.Action.Connect)
        awaitUntil { state is ConnectionState.Failure }
        assertEquals("jp-tyo-1.vpn.test", state.data?.host)
        awaitUntil { stub.server.logs.isNotEmpty() }
        assertEquals("jp-tyo-1.vpn.test", stub.server.logs.single().get("host").asString)
    }
}
