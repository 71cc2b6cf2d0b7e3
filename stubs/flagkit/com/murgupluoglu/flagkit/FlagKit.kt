/*
 * Stand-in for the FlagKit library (not served by any registry): instead of a country's flag it
 * gives a plain placeholder, a solid rectangle whose colour follows the country code, so that
 * codes tell apart. Compiled with the app.
 */
package com.murgupluoglu.flagkit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object FlagKit {

    // Null for a code that is not two letters, as a missing flag would be.
    @JvmStatic
    fun getDrawable(context: Context, isoCode: String): Drawable? {
        val code = isoCode.lowercase()
        if (code.length != 2 || !code.all { it in 'a'..'z' }) return null
        val hue = ((code[0] - 'a') * 26 + (code[1] - 'a')) * 360f / 676f
        return GradientDrawable().apply {
            setColor(Color.HSVToColor(floatArrayOf(hue, 0.65f, 0.85f)))
            setSize(42, 32)
        }
    }
}
