/*
 * Logs each activation error message at debug level, then passes it unchanged to onError.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import android.util.Log

internal class ActivationStoreErrorHandler(private val onError: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        Log.d("activiation error ",it)
        onError(it)
    }
}
