/*
 * Handles a failed cabling load. It logs a fixed message, then passes the throwable to handleError
 * together with the caller's onError callback, which takes a String.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugErrorLog
import com.telnenix.shared.utils.handleError

import io.reactivex.functions.Consumer

class LoadCablingDataErrorConsumer(private val onError: (String) -> Unit) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        debugErrorLog("Get Cabling data Api Failed.")
        it.handleError(onError)
    }
}
