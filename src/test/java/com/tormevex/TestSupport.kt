package com.tormevex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.tormevex.ui.component.TouchScreenComponent
import com.tormevex.ui.service.MainService
import com.tormevex.ui.state.ConnectionState
import com.tormevex.utility.connection.ConnectionStateProcessor
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stub.host.ServiceHost
import stub.server.StubApiServer

/**
 * Runs the stub API server on the address the app's api_url names, and MainService's host, for
 * one test.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubApiServer
    val services = ServiceHost()

    override fun before() {
        server = StubApiServer()
        // The connection state outlives a test in the sandbox; each test starts disconnected.
        ConnectionStateProcessor.emit(ConnectionState.Disconnected(null, System.currentTimeMillis()))
    }

    override fun after() {
        // WorkManager outlives a test in the sandbox: the work this test's start enqueued ends here.
        WorkManager.getInstance(application).cancelAllWork().result.get()
        services.destroy()
        server.stop()
    }
}

val preferences: SharedPreferences
    get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("tormevex", Context.MODE_PRIVATE)

// Runs the main looper until the condition holds; the app's network and database work runs on
// other threads.
fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition not met in $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

val application: Application
    get() = ApplicationProvider.getApplicationContext()

// The text of the service's foreground notification.
fun MainService.notificationText(): String? = shadowOf(this).lastForegroundNotification?.let {
    "${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}"
}

fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) = waitUntil(10_000) {
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
}

// Registers through the service as a first launch does, with the first-run notices accepted.
fun StubServerRule.registered(host: String? = null) {
    MainService.run(application, MainService.Action.ActivityCreated)
    services.deliver()
    awaitUntil { preferences.getBoolean("is_registered", false) }
    preferences.edit().putBoolean("is_policy", false).putBoolean("is_proxy", true).putString("host", host).commit()
}

fun launchHome(): ActivityScenario<TouchScreenComponent> = ActivityScenario.launch(TouchScreenComponent::class.java)

// Plays the user's part on the system's VPN consent screen.
fun ActivityScenario<TouchScreenComponent>.acceptVpnConsent() = onActivity {
    shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
}
