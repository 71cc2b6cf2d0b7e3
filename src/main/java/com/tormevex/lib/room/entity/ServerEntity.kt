/*
 * Room row for one server, keyed by host. Fields with several words map to snake_case columns, and
 * ServersDao's SQL names those columns directly, so renaming one means editing the queries too.
 */
package com.tormevex.lib.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "servers")
data class ServerEntity(
    @PrimaryKey val host: String,
    val ip: String,
    val load: Int,
    @ColumnInfo(name = "iso_code") val isoCode: String,
    @ColumnInfo(name = "country_name") val countryName: String,
    @ColumnInfo(name = "city_name") val cityName: String,
    val vip: Boolean,
    @ColumnInfo(name = "vip_access") val vipAccess: Boolean,
)
