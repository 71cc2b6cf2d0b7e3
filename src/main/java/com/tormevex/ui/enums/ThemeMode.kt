/*
 * Lists the theme modes, each with a lowercase string form, and both lookups map text back to a
 * mode.
 */
package com.tormevex.ui.enums

enum class ThemeMode(val present: String) {
    System("system"),
    Light("light"),
    Dark("dark");

    companion object {
        @JvmStatic
        fun ofPresent(present: String?): ThemeMode? {
            // Matching is exact and case-sensitive, and null or unknown input returns null.
            return values().firstOrNull { it.present == present }
        }

        @JvmStatic
        fun ofName(name: String?): ThemeMode? {
            return values().firstOrNull { it.name == name }
        }
    }
}
