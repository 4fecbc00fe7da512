package org.mmtextview

import android.content.Context
import android.os.Build
import org.mmtextview.delegates.DeviceIsSamsungAndUnicodeCallback

/**
 * STAND-IN for org.mmtextview's font set-up. The text views here always show Unicode; on a Samsung
 * device the callback is told once, the first time, so that a screen built before can be rebuilt.
 */
object MMFontUtils {

    private const val PREFS = "org.mmtextview"
    private const val KEY_SAMSUNG_UNICODE = "samsung_unicode"

    fun initMMTextView(context: Context, callback: DeviceIsSamsungAndUnicodeCallback) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val isSamsung = Build.MANUFACTURER.equals("samsung", ignoreCase = true)
        if (isSamsung && !prefs.getBoolean(KEY_SAMSUNG_UNICODE, false)) {
            prefs.edit().putBoolean(KEY_SAMSUNG_UNICODE, true).apply()
            callback.onDetectDeviceIsSamsungAndUnicode()
        }
    }
}
