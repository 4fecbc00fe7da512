/*
 * Logs a failure of the OLT load, adding the throwable's text after a fixed prefix.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugErrorLog

import io.reactivex.functions.Consumer

object LoadAndSaveLatestOLTErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        debugErrorLog("Load OLT data -> " + e)
    }
}
