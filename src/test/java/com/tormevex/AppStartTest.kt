/*
 * Robolectric tests of app start: the home screen's bottom bar, the periodic worker queued at
 * launch, and storing the install referrer outcome only once. StubServerRule is the outer rule, so
 * it is in place before the Compose rule starts and is still there after it ends.
 */
package com.tormevex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.tormevex.ui.application.TormeVexApplication
import com.tormevex.ui.service.MainService
import com.tormevex.ui.worker.MainWorker
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val stub = StubServerRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    @Test
    fun launchShowsHomeAndItsBottomBarOpensLocationsAndSettings() {
        // Registered with a Frankfurt host, so the home screen is expected to show Germany.
        stub.registered("de-fra-1.vpn.test")
        launchHome()
        compose.awaitText("Germany")
        compose.onNodeWithContentDescription("Locations").performClick()
        compose.onNodeWithText("Search country or city").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Dark theme").assertExists()
    }

    @Test
    fun applicationEnqueuedThePeriodicPollThatReachesTheService() {
        val work = WorkManager.getInstance(application)
            .getWorkInfos(WorkQuery.fromTags(MainWorker::class.java.name)).get().single { !it.state.isFinished }
        // Fifteen minutes is the shortest repeat interval WorkManager allows for periodic work.
        assertEquals(TimeUnit.MINUTES.toMillis(15), work.periodicityInfo!!.repeatIntervalMillis)
        // Unconstrained, its first run comes at once.
        awaitUntil { shadowOf(application).peekNextStartedService() != null }
        // The service start it triggers carries the WorkerStarted action name that MainService
        // matches.
        assertEquals(MainService.Action.WorkerStarted.name, shadowOf(application).nextStartedService.action)
    }

    @Test
    fun installReferrerOutcomeIsStoredOnce() {
        // Without a store app, the referrer library answers that the feature is not supported.
        awaitUntil { preferences.contains("key_install_referrer") }
        assertEquals("reason=feature_not_supported", preferences.getString("key_install_referrer", null))
        // commit writes synchronously, so the second onCreate sees the changed value.
        preferences.edit().putString("key_install_referrer", "utm_source=friend").commit()
        (application as TormeVexApplication).onCreate()
        // Lets the work onCreate posted to the main looper finish before the check, which shows
        // that a stored outcome is not overwritten.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("utm_source=friend", preferences.getString("key_install_referrer", null))
    }
}
