/*
 * Debug and error logging under one shared tag.
 */
package com.telnenix.shared.utils

import android.util.Log

private const val TAG = "LSPTeam"

fun debugLog(message: String) {
    Log.d(TAG, message)
}

fun debugErrorLog(message: String) {
    Log.e(TAG, message)
}
