package com.tormevex.domain.model.server

/**
 * A VPN server as the screens and the service use it; host is its key.
 */
data class Server(
    val host: String,
    val ip: String,
    val load: Int,
    val isoCode: String,
    val countryName: String,
    val cityName: String,
    val vip: Boolean,
    val vipAccess: Boolean,
)
