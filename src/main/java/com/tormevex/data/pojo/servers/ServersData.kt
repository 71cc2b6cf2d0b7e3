package com.tormevex.data.pojo.servers

data class ServersData(
    val servers: List<ServerPojo>,
)

data class ServerPojo(
    val host: String,
    val ip: String,
    val load: Int,
    val isoCode: String,
    val countryName: String,
    val cityName: String,
    val vip: Boolean,
    val vipAccess: Boolean,
)
