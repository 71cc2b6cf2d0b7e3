/*
 * Room row for one IP address, keyed by the address so that each appears once.
 */
package com.tormevex.lib.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ip_addresses")
data class IpAddressEntity(
    @PrimaryKey @ColumnInfo(name = "ip_address") val ipAddress: String,
)
