package com.telnenix.shared.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun dismissKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** "on_call" to "On Call", "installation" to "Installation". */
fun String.capitalizeRequestType(): String =
    split('_').joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }

/** "2026/12/5" to "5/12/2026", and back. */
fun changeDateFormatYearMonthDayToDayMonthYearAndViceVersa(date: String): String =
    date.split('/').reversed().joinToString("/")

/** The start of the day of a "d/M/yyyy" date, in milliseconds. */
fun getTimeMillisecondsFromDate(date: String): Long =
    SimpleDateFormat("d/M/yyyy", Locale.US).parse(date)?.time ?: 0L

/** Whether [value] is a "yyyy-MM-dd" date. */
fun isValidDate(value: String): Boolean = try {
    value.length == 10 && SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(value) != null
} catch (e: ParseException) {
    false
}
