package com.telnenix.shared.utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object SharedUtils {

    /**
     * Rewrites [date] from [inputFormat] to [outputFormat]; an empty or unreadable date gives "".
     * Both formats are read in UTC, so only the form of the date changes.
     */
    fun changeDateFormat(date: String?, inputFormat: String, outputFormat: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = formatter(inputFormat).parse(date) ?: return ""
            formatter(outputFormat).format(parsed)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * The text as this device shows it: the app's text is Unicode, which the text views show as
     * it is.
     */
    fun mmTextUnicodeOrigin(text: String, context: Context): CharSequence = text

    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
