package com.telnenix.shared.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs only the last of quickly repeated actions, once [intervalMs] passed without a new one.
 */
class Debounce(private val intervalMs: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun attempt(action: () -> Unit) {
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable { action() }.also { handler.postDelayed(it, intervalMs) }
    }
}
