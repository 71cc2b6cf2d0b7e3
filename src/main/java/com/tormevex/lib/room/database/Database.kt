/*
 * Declares the app's Room database of four entity tables, each reached through its own abstract
 * DAO accessor that Room implements.
 */
package com.tormevex.lib.room.database

import androidx.room.RoomDatabase

import com.tormevex.lib.room.entity.AndroidPackageEntity
import com.tormevex.lib.room.entity.DnsServerEntity
import com.tormevex.lib.room.entity.IpAddressEntity
import com.tormevex.lib.room.entity.ServerEntity

import com.tormevex.lib.room.dao.AndroidPackagesDao
import com.tormevex.lib.room.dao.DnsServersDao
import com.tormevex.lib.room.dao.IpAddressesDao
import com.tormevex.lib.room.dao.ServersDao

/**
 * Changing any listed entity requires a higher version and a migration, because Room checks the
 * stored schema against version 1; no schema file is exported.
 */
@androidx.room.Database(
  entities = [AndroidPackageEntity::class, IpAddressEntity::class, DnsServerEntity::class, ServerEntity::class],
  version = 1,
  exportSchema = false
)
abstract class Database : RoomDatabase() {
  abstract fun androidPackages(): AndroidPackagesDao
  abstract fun ipAddresses(): IpAddressesDao
  abstract fun dnsServers(): DnsServersDao
  abstract fun servers(): ServersDao
}
