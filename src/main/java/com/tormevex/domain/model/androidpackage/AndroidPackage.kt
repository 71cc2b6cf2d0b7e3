/*
 * Holds one package name string as a read-only value; two instances are equal when their names
 * match.
 */
package com.tormevex.domain.model.androidpackage

data class AndroidPackage(
    val packageName: String
)
