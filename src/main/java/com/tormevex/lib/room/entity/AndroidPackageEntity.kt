/*
 * Room row for one package; package_name is the primary key, so each name is stored once.
 */
package com.tormevex.lib.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "android_packages")
data class AndroidPackageEntity(
    @PrimaryKey @ColumnInfo(name = "package_name") val packageName: String,
)
