/*
 * Tests the Settings screens through the UI, with the app registered on the stub server. The tests
 * cover the theme choice, the applications left out of the tunnel, and the lists of DNS servers
 * and IP addresses. Each test opens Settings from Home and changes a list or a choice. It then
 * checks the summary shown on return or, for applications, the tunnel config after a real connect
 * through MainService.
 */
package com.tormevex

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.tormevex.ui.enums.ThemeMode
import com.tormevex.ui.service.MainService
import com.tormevex.ui.state.ConnectionState
import com.tormevex.ui.theme.themeMode
import com.tormevex.utility.connection.ConnectionStateProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SettingsTest {
    private val stub = StubServerRule()
    private val compose = createEmptyComposeRule()

    /**
     * The stub rule is outer, so the server outlives the compose rule.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    /**
     * Home is launched first and awaited until it shows the current server's country; the scenario
     * is returned so a test can recreate the activity.
     */
    private fun openSettings(entry: String? = null) = launchHome().also {
        compose.awaitText("Germany")
        compose.onNodeWithContentDescription("Settings").performClick()
        entry?.let { compose.onNodeWithText(it).performClick() }
    }

    @Test
    fun themeModeMatchesItsStoredValueAndItsNameDifferently() {
        // ofPresent matches only the stored lower-case value and ofName only the exact enum name,
        // so each fails on the other's spelling; null gives null.
        assertEquals(ThemeMode.Dark, ThemeMode.ofPresent("dark"))
        assertNull(ThemeMode.ofPresent("Dark"))
        assertEquals(ThemeMode.Dark, ThemeMode.ofName("Dark"))
        assertNull(ThemeMode.ofName("dark"))
        assertNull(ThemeMode.ofPresent(null))
    }

    @Test
    fun theChosenThemeOutlivesARestart() {
        stub.registered("de-fra-1.vpn.test")
        val home = openSettings()
        compose.onNodeWithText("Dark theme").performClick()
        assertEquals(ThemeMode.Dark, themeMode.value)
        // As after a restart: the choice comes back from the preferences.
        themeMode.value = ThemeMode.System
        home.recreate()
        compose.onNodeWithText("Dark theme").assertIsSelected()
        assertEquals(ThemeMode.Dark, themeMode.value)
    }

    @Test
    fun aChosenApplicationIsLeftOutOfTheTunnel() {
        stub.registered("de-fra-1.vpn.test")
        // Robolectric's package manager lists the app only once it is installed here; the label is
        // what the Applications screen shows.
        shadowOf(application.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.browser"
            applicationInfo = ApplicationInfo().apply {
                packageName = "org.example.browser"
                nonLocalizedLabel = "Example Browser"
            }
        })
        openSettings("Applications")
        compose.onNodeWithText("Example Browser").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        // The summary on the Settings list counts the one chosen application.
        compose.awaitText("1 left out of the VPN")

        // connectVpn only records a start intent; deliver runs it in the service.
        MainService.connectVpn(application)
        stub.services.deliver()
        awaitUntil { ConnectionStateProcessor.connectionState.value is ConnectionState.Connected }
        assertEquals(setOf("org.example.browser"), stub.services.service.config!!.`interface`.excludedApplications)
    }

    @Test
    fun dnsServersAreAddedListedAndRemovedButNotEmpty() {
        stub.registered("de-fra-1.vpn.test")
        openSettings("DNS servers")
        compose.onNodeWithText("Manage DNS").assertExists()
        // Add is pressed once before typing and once after, and the second press adds the typed
        // server.
        compose.onNodeWithText("Add").performClick()
        compose.onNodeWithText("DNS server").performTextInput("9.9.9.9")
        compose.onNodeWithText("Add").performClick()
        compose.awaitText("9.9.9.9")
        Espresso.pressBack()
        // The summary joins the plain count with "servers", as "1 servers" shows.
        compose.awaitText("1 servers")

        compose.onNodeWithText("DNS servers").performClick()
        compose.onNodeWithContentDescription("Remove 9.9.9.9").performClick()
        // Waits until no node shows the address, since the removal may not take effect at once.
        compose.waitUntil { compose.onAllNodesWithText("9.9.9.9").fetchSemanticsNodes().isEmpty() }
        Espresso.pressBack()
        compose.awaitText("0 servers")
    }

    @Test
    fun ipAddressesAreAddedOneOrManyListedAndRemovedButNotEmpty() {
        stub.registered("de-fra-1.vpn.test")
        openSettings("IP addresses")
        // One address is typed and added, then two addresses separated by a comma are entered at
        // once.
        compose.onNodeWithText("New Link").performClick()
        compose.onNodeWithText("IP address").performTextInput("10.0.0.0/8")
        compose.onNodeWithText("New Link").performClick()
        compose.awaitText("10.0.0.0/8")
        compose.onNodeWithText("IP address").performTextInput("172.16.0.0/12, 192.168.0.0/16")
        compose.onNodeWithText("New Folder").performClick()
        compose.awaitText("192.168.0.0/16")
        compose.onNodeWithContentDescription("Remove 10.0.0.0/8").performClick()
        compose.waitUntil { compose.onAllNodesWithText("10.0.0.0/8").fetchSemanticsNodes().isEmpty() }
        Espresso.pressBack()
        // One address plus two, less the removed one, leaves 2 addresses.
        compose.awaitText("2 addresses")
    }
}
