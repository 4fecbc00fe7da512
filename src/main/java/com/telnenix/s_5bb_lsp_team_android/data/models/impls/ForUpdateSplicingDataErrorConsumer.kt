/*
 * Error handler for the splicing update chain that logs a fixed message; the throwable is neither
 * logged nor rethrown.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugErrorLog

import io.reactivex.functions.Consumer

object ForUpdateSplicingDataErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        debugErrorLog("Get Splicing data Api Failed.")
    }
}
