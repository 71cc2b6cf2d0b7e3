/*
 * Formats a byte count with one decimal in units that step by 1024. Negative counts print as 0.0
 * b, and values above the Tb step stay in Tb.
 */
package com.tormevex.utility.connection

import java.util.Locale

object BytesConverter {

    private val units = arrayOf("b", "Kb", "Mb", "Gb", "Tb")

    // For example 1536 gives "1.5 Kb"; the unit steps by 1024.
    @JvmStatic
    fun convert(bytes: Long): String {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
