/*
 * Handles a failed splicing data load by logging a fixed message, then passing the Throwable to
 * handleError together with onError.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugErrorLog
import com.telnenix.shared.utils.handleError
import io.reactivex.functions.Consumer

internal class SplicingLoadErrorConsumer(private val onError: (String) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        debugErrorLog("Get Splicing data Api Failed.")
        handleError(e, onError)
    }
}
