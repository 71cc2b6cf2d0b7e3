package com.tormevex.lib.room.database

import androidx.room.RoomDatabase

import com.tormevex.lib.room.dao.AndroidPackagesDao
import com.tormevex.lib.room.dao.DnsServersDao
import com.tormevex.lib.room.dao.IpAddressesDao
import com.tormevex.lib.room.dao.ServersDao

/**
 * Room generates the concrete subclass, and each abstract method hands out one DAO.
 */
abstract class Database : RoomDatabase() {
  abstract fun androidPackages(): AndroidPackagesDao
  abstract fun ipAddresses(): IpAddressesDao
  abstract fun dnsServers(): DnsServersDao
  abstract fun servers(): ServersDao
}
