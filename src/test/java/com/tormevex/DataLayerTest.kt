/*
 * Robolectric tests against the stub API. They cover the stored server list and how invalidate
 * merges a changed list by host, VIP access through referral codes in HomeViewModel, and error
 * reports reaching the API. Each test first registers and stores the returned login as uuid,
 * because the calls it makes take a uuid or report one.
 */
package com.tormevex

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.tormevex.data.pojo.register.RegisterRequest
import com.tormevex.ui.application.TormeVexApplication
import com.tormevex.ui.screen.home.state.HomeServersState
import com.tormevex.ui.screen.home.viewmodel.HomeViewModel
import com.tormevex.utility.log.Logs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubApiServer

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule
    val stub = StubServerRule()

    private val app get() = application as TormeVexApplication

    /**
     * Registers with no uuid, as a first run does, and commits the login synchronously so that
     * later reads of the preferences see it.
     */
    private fun register() = runBlocking { app.api.register(RegisterRequest(null)).data.login }
        .also { preferences.edit().putString("uuid", it).commit() }

    @Test
    fun serversAreStoredThenKeptInStepWithTheApiByHost() = runBlocking {
        val uuid = register()
        val first = app.serversUseCase.all(uuid)
        assertEquals(stub.server.servers.map { it.host }, first.map { it.host })

        // Stored: a changed list is not seen until invalidate.
        val frankfurt = stub.server.servers.first { it.host == "de-fra-1.vpn.test" }
        stub.server.servers[0] = frankfurt.copy(ip = "192.0.2.99", cityName = "Offenbach", load = 77, vip = true)
        stub.server.servers.removeIf { it.host == "se-sto-1.vpn.test" }
        stub.server.servers += StubApiServer.Server("fi-hel-1.vpn.test", "192.0.2.61", 5, "fi", "Finland", "Helsinki", false)
        // The stub now has three changes (Frankfurt edited, Stockholm removed, Helsinki added),
        // yet the stored list comes back unchanged.
        assertEquals(first, app.serversUseCase.all(uuid))

        app.serversUseCase.invalidate(uuid)
        // After invalidate, the merge takes load and vip from the API but keeps the stored ip and
        // city. It drops hosts the API no longer lists and adds new ones.
        val servers = app.serversUseCase.all(uuid).associateBy { it.host }
        val updated = servers.getValue("de-fra-1.vpn.test")
        assertEquals(77, updated.load)
        assertTrue(updated.vip)
        assertEquals("192.0.2.11", updated.ip)
        assertEquals("Frankfurt", updated.cityName)
        assertFalse("se-sto-1.vpn.test" in servers)
        assertEquals("Helsinki", servers.getValue("fi-hel-1.vpn.test").cityName)
    }

    @Test
    fun onlyAKnownReferralCodeGivesVipAccess() {
        val uuid = register()
        // Built from the application's component instead of an activity, so the view model lives
        // outside any screen.
        val viewModel = app.generatedComponent().viewModelFactory(ViewModelProvider.NewInstanceFactory())
            .create(HomeViewModel::class.java, CreationExtras.Empty)
        fun tokyo() = (viewModel.serversState as HomeServersState.Success).data.first { it.host == "jp-tyo-1.vpn.test" }

        viewModel.loadServers(uuid)
        awaitUntil { viewModel.serversState is HomeServersState.Success }
        // Tokyo starts as a VIP server that this uuid cannot use yet.
        assertTrue(tokyo().vip && !tokyo().vipAccess)

        // An unknown code moves the state to Failure, and the known code then brings back Success
        // with access granted.
        viewModel.invite(uuid, "NOT-A-CODE")
        awaitUntil { viewModel.serversState is HomeServersState.Failure }

        viewModel.invite(uuid, "TORME-VIP")
        awaitUntil { viewModel.serversState is HomeServersState.Success }
        assertTrue(tokyo().vipAccess)
    }

    @Test
    fun appErrorReachesTheApi() {
        val uuid = register()
        // The report carries the registered uuid and a message made of the tag in brackets
        // followed by the throwable's class and message.
        Logs.appError("/api/v1/servers", IllegalStateException("boom"))
        awaitUntil { stub.server.appErrors.isNotEmpty() }
        val report = stub.server.appErrors.single()
        assertEquals(uuid, report.get("uuid").asString)
        assertEquals("[/api/v1/servers] java.lang.IllegalStateException: boom", report.get("message").asString)
    }
}
