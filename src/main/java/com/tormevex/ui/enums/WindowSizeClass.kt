/*
 * Enumerates window size categories from Compact through Expanded, plus Leanback.
 */
package com.tormevex.ui.enums

enum class WindowSizeClass {
    Compact,
    Medium,
    Expanded,
    Leanback
}
