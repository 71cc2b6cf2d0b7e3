/*
 * Stand-in for the TormeVex API server, which can't be had: a small HTTP server on this machine
 * with its own state and a servers data file (servers.json beside this file). Every reply is
 * computed from the request and that state; what the app reports is kept for a test to read, and
 * the flags the poll answers are set by a test's own call.
 */
package stub.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.wireguard.crypto.KeyPair
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class StubApiServer(port: Int = 8080, dataFile: File = File("stubs/server/servers.json")) {

    data class Server(
        val host: String, val ip: String, var load: Int, val isoCode: String,
        val countryName: String, val cityName: String, var vip: Boolean,
    )

    data class Push(val title: String, val html: String, val update: Boolean)

    private val gson = Gson()
    private val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)

    val servers: MutableList<Server> = CopyOnWriteArrayList(
        data.getAsJsonArray("servers").map { gson.fromJson(it, Server::class.java) }
    )
    val referralCodes: Set<String> = data.getAsJsonArray("referralCodes").map { it.asString }.toSet()

    // uuid -> password
    val clients = mutableMapOf<String, String>()
    val redeemed: MutableSet<String> = mutableSetOf()
    private val hostKeys = mutableMapOf<String, KeyPair>()
    private val addresses = mutableMapOf<String, Int>()

    @Volatile var registrationRequested = false
    @Volatile var reviewRequested = false
    @Volatile var debug = false
    @Volatile var push: Push? = null

    val polls: MutableList<JsonObject> = CopyOnWriteArrayList()
    val reviews: MutableList<JsonObject> = CopyOnWriteArrayList()
    val reviewsShown: MutableList<String> = CopyOnWriteArrayList()
    val appErrors: MutableList<JsonObject> = CopyOnWriteArrayList()
    val logs: MutableList<JsonObject> = CopyOnWriteArrayList()
    val connections: MutableList<JsonObject> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val url = "http://localhost:$port/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
            .let { if (it.isBlank()) JsonObject() else gson.fromJson(it, JsonObject::class.java) }
        val uuid = query["uuid"] ?: body.get("uuid")?.takeUnless { it.isJsonNull }?.asString
        when (path) {
            "/api/v1/register" -> {
                val id = uuid?.takeIf { it in clients } ?: UUID.randomUUID().toString()
                val password = UUID.randomUUID().toString()
                clients[id] = password
                reply(exchange, mapOf("login" to id, "password" to password, "signalingServer" to url))
            }
            "/api/v1/vpoll" -> {
                if (uuid !in clients) return reply(exchange, null, 401)
                val flags = mapOf(
                    "signalingServer" to url,
                    "registrationRequested" to registrationRequested,
                    "reviewRequested" to reviewRequested,
                    "debug" to debug
                )
                polls += body
                reply(exchange, flags)
            }
            "/api/v1/servers" -> {
                if (uuid !in clients) return reply(exchange, null, 401)
                reply(exchange, mapOf("servers" to servers.map {
                    mapOf(
                        "host" to it.host, "ip" to it.ip, "load" to it.load, "isoCode" to it.isoCode,
                        "countryName" to it.countryName, "cityName" to it.cityName, "vip" to it.vip,
                        "vipAccess" to (it.vip && uuid in redeemed)
                    )
                }))
            }
            "/api/v1/peer" -> {
                val login = body.get("login").asString
                val host = body.get("host").asString
                val target = servers.firstOrNull { it.host == host }
                if (clients[login] != body.get("password").asString) return reply(exchange, null, 401)
                if (target == null || (target.vip && login !in redeemed)) return reply(exchange, null, 403)
                val keyPair = hostKeys.getOrPut(host) { KeyPair() }
                val address = addresses.getOrPut(login) { addresses.size + 2 }
                reply(exchange, mapOf(
                    "host" to host,
                    "endpoint" to "${target.ip}:51820",
                    "ip" to "10.7.${address / 250}.${address % 250 + 2}/32",
                    "publicKey" to keyPair.publicKey.toBase64()
                ))
            }
            "/api/v1/invite" -> {
                if (uuid !in clients || body.get("referralCode")?.asString !in referralCodes) {
                    return reply(exchange, null, 404)
                }
                redeemed += uuid!!
                reply(exchange, null)
            }
            "/api/v1/review" -> reviews.add(body).also { reply(exchange, null) }
            "/api/v1/review/show" -> reviewsShown.add(uuid.orEmpty()).also { reply(exchange, null) }
            "/api/v1/push" -> reply(exchange, push)
            "/api/v1/error" -> appErrors.add(body).also { reply(exchange, null) }
            "/api/v1/logs" -> logs.add(body).also { reply(exchange, null) }
            "/api/v1/connection" -> connections.add(body).also { reply(exchange, null) }
            else -> reply(exchange, null, 404)
        }
    }

    private fun reply(exchange: HttpExchange, data: Any?, status: Int = 200) {
        val bytes = (if (status == 200) gson.toJson(mapOf("data" to data)) else "{}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
