/*
 * Runs the VPN tunnel as a started service. Each request arrives as an Action name in an Intent,
 * is launched on an IO coroutine, waits for one mutex and is then sent on to polling, connecting
 * or stopping. Connecting reads uuid, password, signaling server and host from the shared
 * preferences, asks the API for a peer, builds a WireGuard config and brings the tunnel up through
 * GoBackend, reporting each step to ConnectionStateProcessor. While the tunnel is up, a
 * main-thread notifier and a once-a-second statistics loop run; stopping cancels both before the
 * chosen step and then logs the final byte counts. onCreate must run before any action, because it
 * sets up the preferences and the backend.
 */
package com.tormevex.ui.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

import com.tormevex.data.pojo.peer.PeerRequest
import com.tormevex.domain.model.server.Server
import com.tormevex.domain.usecase.AndroidPackagesUseCase
import com.tormevex.domain.usecase.ClientUseCase
import com.tormevex.domain.usecase.IpAddressesUseCase
import com.tormevex.domain.usecase.PollUseCase
import com.tormevex.domain.usecase.ServersUseCase
import com.tormevex.lib.retrofit.api.ApiService
import com.tormevex.ui.state.ConnectionState
import com.tormevex.utility.connection.ConnectionStateProcessor
import com.tormevex.utility.connection.TrafficMonitor
import com.tormevex.utility.log.Logs
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import com.wireguard.crypto.KeyPair

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@AndroidEntryPoint
class MainService : Hilt_MainService() {
    companion object {
        @JvmStatic
        fun connectVpn(context: Context) = run(context, Action.Connect)

        @JvmStatic
        fun disconnectVpn(context: Context) = run(context, Action.Disconnect)

        /**
         * Both helpers above end here. The action travels as its enum name, which onStartCommand
         * matches back, so renaming an entry breaks any intent built with the old name, including
         * the notification buttons.
         */
        @JvmStatic
        fun run(context: Context, action: Action) {
            context.startService(Intent(context, MainService::class.java).setAction(action.name))
        }
    }

    /**
     * Entry names serve as the intent actions. Notifications also uses each entry's ordinal as a
     * request code, so reordering the entries changes those codes.
     */
    enum class Action {
        ActivityCreated,
        ActivityResumed,
        WorkerStarted,
        Connect,
        Disconnect,
        Pause
    }

    @Inject lateinit var api: ApiService
    @Inject lateinit var pollUseCase: PollUseCase
    @Inject lateinit var serversUseCase: ServersUseCase
    @Inject lateinit var clientUseCase: ClientUseCase
    @Inject lateinit var ipAddressUseCase: IpAddressesUseCase
    @Inject lateinit var androidPackagesUseCase: AndroidPackagesUseCase

    /**
     * Opened in onCreate from the same "tormevex" file the theme uses. It holds uuid, password,
     * signaling_server, host and is_registered.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Assigned by connect before the tunnel is built. Reading it before the first connect throws.
     */
    lateinit var server: Server
    lateinit var backend: Backend
    /**
     * Main-thread handler that runs connectedNotifier. connect and stop both remove pending posts,
     * so at most one copy is queued.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the last config that connect built. It is null until then and stays set after a stop.
     */
    var config: Config? = null
    /**
     * One fixed tunnel object is passed to every backend call, so setState, getState and
     * getStatistics all address the same tunnel. State-change callbacks are ignored.
     */
    val tunnel = object : Tunnel {
        override fun getName() = "tormevex"
        override fun onStateChange(newState: Tunnel.State) {}
    }

    /**
     * The SupervisorJob means one failed child does not cancel the scope, so later actions and the
     * traffic loop keep working.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Actions run one after another, so a connect never overtakes a disconnect sent after it.
    private val mutex = Mutex()
    private val connectedNotifier = ConnectedNotifier(this)
    /**
     * The running statistics loop; each connect replaces it and stop cancels it.
     */
    private var trafficJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        sharedPreferences = getSharedPreferences("tormevex", Context.MODE_PRIVATE)
        backend = GoBackend(applicationContext)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action is dropped at once. Every path returns
        // START_NOT_STICKY, so the service never asks to be restarted.
        val action = Action.entries.firstOrNull { it.name == intent?.action } ?: return START_NOT_STICKY
        coroutineScope.launch {
            mutex.withLock {
                // A throw inside an action is logged under the action's name and the lock is still
                // released, so the next queued action runs.
                runCatching {
                    when (action) {
                        Action.ActivityCreated, Action.ActivityResumed, Action.WorkerStarted -> pollDeferred()
                        Action.Connect -> connect()
                        Action.Disconnect -> stop { uuid, host -> disconnectDeferred(uuid, host) }
                        Action.Pause -> stop { uuid, host -> pauseDeferred(uuid, host) }
                    }
                }.onFailure { Logs.appError(action.name, it) }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope also ends the traffic loop and any actions still waiting for the
        // mutex.
        handler.removeCallbacks(connectedNotifier)
        coroutineScope.cancel()
        super.onDestroy()
    }

    // Stores the uuid and credentials the API hands out; a known uuid is sent again.
    suspend fun register() {
        // Sends the stored uuid, or null on a first run. The returned login then replaces the
        // stored uuid even if it differs, and apply writes in the background.
        val client = clientUseCase.register(sharedPreferences.getString("uuid", null))
        sharedPreferences.edit()
            .putString("uuid", client.login)
            .putString("password", client.password)
            .putString("signaling_server", client.signalingServer)
            .putBoolean("is_registered", true)
            .apply()
    }

    private suspend fun connect() {
        // Without a uuid, or when the stored host is not in the server list, connect returns
        // without emitting any state. Screens then keep whatever state was last emitted.
        val uuid = sharedPreferences.getString("uuid", null) ?: return
        val host = sharedPreferences.getString("host", null)
        server = serversUseCase.all(uuid).firstOrNull { it.host == host } ?: return
        ConnectionStateProcessor.emit(ConnectionState.Connecting(server, System.currentTimeMillis()))
        try {
            val keyPair = KeyPair()
            // A trailing slash on the stored signaling server is removed before the path is
            // appended, so the path never gets a double slash. A missing server address or
            // password becomes an empty string here instead of failing. Only the public key is
            // sent.
            val peer = api.peer(
                sharedPreferences.getString("signaling_server", null).orEmpty().trimEnd('/') + "/api/v1/peer",
                PeerRequest(uuid, sharedPreferences.getString("password", null).orEmpty(), server.host, keyPair.publicKey.toBase64())
            ).data
            // The stored addresses are what the tunnel carries; with none, it carries everything.
            val allowedIps = ipAddressUseCase.all().map { InetNetwork.parse(it.ipAddress) }
                .ifEmpty { listOf(InetNetwork.parse("0.0.0.0/0"), InetNetwork.parse("::/0")) }
            // The packages from AndroidPackagesUseCase are excluded from the tunnel, so their
            // traffic keeps its normal route.
            config = Config.Builder()
                .setInterface(
                    Interface.Builder()
                        .setKeyPair(keyPair)
                        .addAddress(InetNetwork.parse(peer.ip))
                        .excludeApplications(androidPackagesUseCase.all().map { it.packageName })
                        .build()
                )
                .addPeer(
                    Peer.Builder()
                        .parsePublicKey(peer.publicKey)
                        .parseEndpoint(peer.endpoint)
                        .addAllowedIps(allowedIps)
                        .build()
                )
                .build()
            // Any throw from the peer request up to this call lands in the catch below and emits
            // Failure for this server.
            backend.setState(tunnel, Tunnel.State.UP, config)
            ConnectionStateProcessor.emit(ConnectionState.Connected(server, System.currentTimeMillis()))
            // A connect while connected replaces the running notifier and traffic sampling.
            handler.removeCallbacks(connectedNotifier)
            handler.post(connectedNotifier)
            TrafficMonitor.reset()
            trafficJob?.cancel()
            // Reads the counters every second. A failed read skips that sample, and the loop runs
            // until it is cancelled.
            trafficJob = coroutineScope.launch {
                while (isActive) {
                    runCatching { backend.getStatistics(tunnel) }.getOrNull()?.let {
                        TrafficMonitor.update(it.totalTx(), it.totalRx())
                    }
                    delay(1000L)
                }
            }
        } catch (throwable: Throwable) {
            Logs.log(server.host, throwable)
            ConnectionStateProcessor.emit(ConnectionState.Failure(server, System.currentTimeMillis()))
        }
    }

    // Reads the tunnel's byte counters before it goes down, then reports them.
    private suspend fun stop(deferred: suspend MainService.(String, String) -> Any?) {
        // Missing preferences become empty strings, so the deferred step and the log always
        // receive two strings.
        val uuid = sharedPreferences.getString("uuid", null).orEmpty()
        val host = sharedPreferences.getString("host", null).orEmpty()
        // The notifier and the traffic loop stop first, so neither keeps running past the stop.
        handler.removeCallbacks(connectedNotifier)
        trafficJob?.cancel()
        TrafficMonitor.reset()
        // Counters are read only while the backend reports UP. Otherwise, or if the read throws,
        // statistics is null and no connection is logged.
        val statistics = runCatching {
            backend.getStatistics(tunnel).takeIf { backend.getState(tunnel) == Tunnel.State.UP }
        }.getOrNull()
        // The deferred step runs with the service as its receiver, so it can call the service's
        // own members.
        deferred(uuid, host)
        statistics?.let { Logs.connection(it.totalTx(), it.totalRx(), ssid(), uuid) }
    }

    // The Wi-Fi network the connection ran on, as far as the system tells it.
    @Suppress("DEPRECATION")
    private fun ssid() = runCatching {
        (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ssid
    }.getOrNull().orEmpty()
}
