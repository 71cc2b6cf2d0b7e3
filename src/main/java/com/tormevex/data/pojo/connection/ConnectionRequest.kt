/*
 * Request body that ApiService.connection posts, with downloaded and uploaded totals, the SSID and
 * the uuid.
 */
package com.tormevex.data.pojo.connection

data class ConnectionRequest(
    val downloaded: Long,
    val uploaded: Long,
    val ssid: String,
    val uuid: String,
)
