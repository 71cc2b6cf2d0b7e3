/*
 * Builds the compact home screen, tying a HomeViewModel, the shared ConnectionStateProcessor and
 * the "tormevex" preferences file to remembered local state that picks which dialogs show. Effects
 * keyed on the view model's server, review and in-app push states start loads when a state is
 * Undefined and copy Success data into local state. User actions emit ConnectionState values and
 * start or stop the VPN through TouchScreenComponent. Preference keys carry state across launches:
 * the saved host, the stored uuid that every request needs, and flags that order the onboarding,
 * proxy and review prompts.
 */
package com.tormevex.ui.screen.home.content

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.tormevex.domain.model.inappush.InAppPush
import com.tormevex.domain.model.server.Server
import com.tormevex.ui.component.TouchScreenComponent
import com.tormevex.ui.screen.home.composable.HomeInAppPushCompact
import com.tormevex.ui.screen.home.composable.HomeInvitationCompact
import com.tormevex.ui.screen.home.composable.HomeLocationsCompact
import com.tormevex.ui.screen.home.composable.HomeOnboardCompact
import com.tormevex.ui.screen.home.composable.HomeProxyCompact
import com.tormevex.ui.screen.home.composable.HomeReviewCompact
import com.tormevex.ui.screen.home.composable.HomeShareCompact
import com.tormevex.ui.screen.home.composable.HomeStateCompact
import com.tormevex.ui.screen.home.composable.HomeTopBarCompact
import com.tormevex.ui.screen.home.state.HomeInAppPushState
import com.tormevex.ui.screen.home.state.HomeReviewShowState
import com.tormevex.ui.screen.home.state.HomeReviewState
import com.tormevex.ui.screen.home.state.HomeServersState
import com.tormevex.ui.screen.home.viewmodel.HomeViewModel
import com.tormevex.ui.state.ConnectionState
import com.tormevex.utility.connection.ConnectionStateProcessor
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun HomeContentCompact(
    viewModel: HomeViewModel,
    goToSettings: () -> Unit,
    goToLocations: () -> Unit
) {
    val context = LocalContext.current
    // Every request below first reads "uuid" from this file; when it is absent, the load, invite
    // and review calls are silently skipped.
    val sharedPreferences = context.getSharedPreferences("tormevex", Context.MODE_PRIVATE)

    // Each emit, including those made by this screen's own connect and disconnect handlers,
    // recomposes the screen.
    val connectionState by ConnectionStateProcessor.connectionState.collectAsState()

    // A plain local, not remembered, so it holds the saved host only within the servers Success
    // branch below.
    var current: String? = null
    var server by remember { mutableStateOf<Server?>(null) }
    var servers by remember { mutableStateOf<List<Server>?>(null) }
    var inAppPush by remember { mutableStateOf<InAppPush?>(null) }

    var onboardPresent by remember { mutableStateOf(false) }
    var proxyPresent by remember { mutableStateOf(false) }

    var serversPresent by remember { mutableStateOf(false) }
    var inAppPushPresent by remember { mutableStateOf(false) }

    var invitationPresent by remember { mutableStateOf(false) }
    var reviewPresent by remember { mutableStateOf(false) }
    var sharePresent by remember { mutableStateOf(false) }

    // Disables the invitation dialog while an invite is in flight; only the servers effect clears
    // it.
    var loading by remember { mutableStateOf(false) }

    // VIP servers without access open the invitation dialog instead of connecting
    fun connect(serverToConnect: Server) {
        // For example, vip = true with vipAccess = false opens the invitation, while vip = false
        // connects whatever vipAccess holds.
        if (serverToConnect.vip && !serverToConnect.vipAccess) {
            invitationPresent = true
        } else {
            server = serverToConnect
            // Saving the host here lets the next server load restore this choice.
            sharedPreferences.edit().putString("host", serverToConnect.host).apply()
            ConnectionStateProcessor.emit(ConnectionState.Connecting(value = serverToConnect, millis = System.currentTimeMillis()))
            TouchScreenComponent.connectVPN(context)
        }
    }

    Scaffold(
        bottomBar = { HomeTopBarCompact(goToLocations, goToSettings) },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground
    ) { values ->
        Box(
            modifier = Modifier
                .background(Brush.verticalGradient(listOf(Color(0xFFE3E3E3), Color(0xFF5D6874))))
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.TopStart
        ) {
            // Connect and reconnect both go through connect, so the VIP check applies to each;
            // disconnect also resets the view model's review state, which can re-run the review
            // effect below.
            HomeStateCompact(
                state = connectionState,
                connect = { connect(it) },
                reconnect = { connect(it) },
                disconnect = {
                    viewModel.resetReviewState()
                    ConnectionStateProcessor.emit(ConnectionState.Disconnected(server, System.currentTimeMillis()))
                    TouchScreenComponent.disconnectVPN(context)
                },
                invite = { invitationPresent = true }
            )
            // Unlike the disconnect handler above, this one leaves the review state as it is.
            HomeLocationsCompact(
                server = server,
                servers = servers,
                connect = { connect(it) },
                disconnect = {
                    ConnectionStateProcessor.emit(ConnectionState.Disconnected(server, System.currentTimeMillis()))
                    TouchScreenComponent.disconnectVPN(context)
                }
            )
        }
    }

    // The terms flag is fixed at true; confirming writes is_policy false, after which the
    // SideEffect can show the proxy dialog.
    HomeOnboardCompact(
        present = onboardPresent,
        isTermsConfirmed = true,
        onTermsConfirmedChange = { },
        confirm = {
            sharedPreferences.edit().putBoolean("is_policy", false).apply()
            onboardPresent = false
        },
    )

    // Dismissing stores is_proxy true so the dialog does not come back, then resets the servers
    // state, which can re-key the servers effect.
    HomeProxyCompact(
        present = proxyPresent,
        displayProxy = { },
        dismissProxy = {
            sharedPreferences.edit().putBoolean("is_proxy", true).apply()
            proxyPresent = false
            viewModel.resetServersState()
        }
    )

    // The dialog closes as soon as the invite is sent; loading stays true until a servers Success
    // or Failure arrives.
    HomeInvitationCompact(
        present = invitationPresent,
        isEnabled = !loading,
        dismiss = { invitationPresent = false },
        invite = { referralCode ->
            loading = true
            sharedPreferences.getString("uuid", null)?.let { viewModel.invite(it, referralCode) }
            invitationPresent = false
        },
        cancel = { invitationPresent = false }
    )

    // Buttons are disabled while a review is being sent.
    HomeReviewCompact(
        present = reviewPresent,
        isEnabled = viewModel.reviewState !is HomeReviewState.Processing,
        dismiss = { },
        showParent = { },
        share = {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tormevex"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                // Tries the store app's market scheme first and falls back to the web store page
                // when no activity handles it.
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.tormevex")))
            }
            viewModel.clearReviewState()
            reviewPresent = false
        },
        review = { stars, comment ->
            sharedPreferences.getString("uuid", null)?.let { uuid ->
                viewModel.sendReview(uuid, comment, stars)
                // Both steps sit inside the uuid check, so without a stored uuid the review dialog
                // stays open.
                viewModel.clearReviewState()
                reviewPresent = false
            }
        }
    )

    HomeShareCompact(
        present = sharePresent,
        isEnabled = true,
        dismiss = { sharePresent = false }
    )

    // The push dialog shows whenever a push is held; for update pushes dismissEnabled is false, so
    // the update or dismiss action clears it.
    inAppPush?.let { inAppPushBind ->
        HomeInAppPushCompact(
            present = true,
            title = inAppPushBind.title,
            html = inAppPushBind.html,
            update = inAppPushBind.update,
            dismiss = { inAppPush = null },
            dismissEnabled = !inAppPushBind.update,
            updateAction = {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tormevex"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    context.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.tormevex")))
                }
                inAppPush = null
             },
            dismissAction = { inAppPush = null }
        )
    }

    LaunchedEffect(viewModel.reviewShowState) {
        when(viewModel.reviewShowState) {
            is HomeReviewShowState.Undefined -> { }
            is HomeReviewShowState.Processing -> { }
            is HomeReviewShowState.Success -> { }
            is HomeReviewShowState.Failure -> { }
        }
    }

    // Each change to the review state restarts this effect and cancels the previous run.
    LaunchedEffect(viewModel.reviewState) {
        when(viewModel.reviewState) {
            is HomeReviewState.Undefined -> {
                val review = sharedPreferences.getBoolean("is_review_requested", false)
                val reviewInverse = sharedPreferences.getBoolean("is_review_inverse", false)

                // Requested prompts alternate between the review and the share dialog
                if (review) {
                    // Trace: requested with inverse false shows the review and writes inverse
                    // true; the next request then shows the share dialog and writes inverse false.
                    if (!reviewInverse) {
                        reviewPresent = true
                        sharedPreferences.getString("uuid", null)?.let { viewModel.showReview(it) }
                    } else {
                        sharePresent = true
                    }
                }

                // The request flag is always consumed here, and inverse flips only when a prompt
                // was shown.
                sharedPreferences
                    .edit()
                    .putBoolean("is_review_requested", false)
                    .putBoolean("is_review_inverse", if (review) !reviewInverse else reviewInverse)
                    .apply()
            }
            is HomeReviewState.Processing -> { }
            is HomeReviewState.Success -> {
                // A finished send, successful or not, clears the request and closes the dialog.
                sharedPreferences.edit().putBoolean("is_review_requested", false).apply()

                reviewPresent = false
            }
            is HomeReviewState.Failure -> {
                sharedPreferences.edit().putBoolean("is_review_requested", false).apply()

                reviewPresent = false
            }
        }
    }

    LaunchedEffect(viewModel.serversState) {
        when(viewModel.serversState) {
            is HomeServersState.Undefined -> {
                // Undefined starts a load, but only when a uuid is stored.
                sharedPreferences.getString("uuid", null)?.let { uuid ->
                    viewModel.loadServers(uuid)
                }
            }
            is HomeServersState.Processing -> {
                // Marks the list as not ready while loading.
                serversPresent = false
            }
            is HomeServersState.Success -> {
                serversPresent = true
                // An invite in flight ends with the servers loaded again, or with a failure.
                loading = false

                // With an empty list, both fallbacks below leave server null.
                servers = (viewModel.serversState as HomeServersState.Success).data
                // Reads the host saved by connect or by an earlier load.
                current = sharedPreferences.getString("host", null)

                // Restore the saved host, falling back to a random server
                current?.let { currentBind ->
                    server = (viewModel.serversState as HomeServersState.Success).data.firstOrNull { it.host == currentBind }
                        ?: (viewModel.serversState as HomeServersState.Success).data.randomOrNull()?.also {
                            // For example, saved host "a" with a list holding only "b" and "c"
                            // picks one of those at random and saves it as the new host.
                            sharedPreferences.edit().putString("host", it.host).apply()
                        }
                }

                // No saved host: pick at random. With an empty list this writes a null host, which
                // SharedPreferences treats as removing the key.
                if (current == null) {
                    val newCurrent = (viewModel.serversState as HomeServersState.Success).data.randomOrNull()
                    sharedPreferences.edit().putString("host", newCurrent?.host).apply()
                    server = newCurrent
                }

                // Re-emits Disconnected only when idle, so the shown server updates without
                // touching an active connection.
                if (connectionState is ConnectionState.Disconnected) {
                    ConnectionStateProcessor.emit(ConnectionState.Disconnected(server, System.currentTimeMillis()))
                }
            }
            is HomeServersState.Failure -> {
                loading = false
                // If the servers state changes during this wait, LaunchedEffect cancels the delay,
                // so the reset is skipped.
                delay(5.seconds)

                // Resetting re-keys this effect so the load can be tried again.
                viewModel.resetServersState()
            }
        }
    }

    // This runs after every composition while onboarding is hidden, so that even the first one's
    // writes show. is_policy defaults to true, so a fresh install shows onboarding first.
    SideEffect {
        if (!onboardPresent) {
            // Stays true until onboarding is confirmed, blocking the proxy check below.
            onboardPresent = sharedPreferences.getBoolean("is_policy", true)

            if (!onboardPresent) {
                // Shows the proxy dialog only after onboarding, and only until it has been
                // dismissed once.
                proxyPresent = !sharedPreferences.getBoolean("is_proxy", false)
            }
        }
    }

    // Each change to the push state restarts this effect.
    LaunchedEffect(viewModel.inAppPushState) {
        when(viewModel.inAppPushState) {
            is HomeInAppPushState.Undefined -> {
                // As with servers, the push load runs only when a uuid is stored.
                sharedPreferences.getString("uuid", null)?.let { uuid ->
                    viewModel.loadInAppPush(uuid)
                }
            }
            is HomeInAppPushState.Processing -> {
                inAppPushPresent = false
            }
            is HomeInAppPushState.Success -> {
                // Holding a non-null push here is what shows the push dialog above.
                inAppPush = (viewModel.inAppPushState as HomeInAppPushState.Success).data

                inAppPushPresent = true
            }
            is HomeInAppPushState.Failure -> {
                inAppPushPresent = false
            }
        }
    }
}
