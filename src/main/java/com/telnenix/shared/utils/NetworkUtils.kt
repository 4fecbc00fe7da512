/*
 * Checks whether a network is connected through the older ConnectivityManager API.
 */
package com.telnenix.shared.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
