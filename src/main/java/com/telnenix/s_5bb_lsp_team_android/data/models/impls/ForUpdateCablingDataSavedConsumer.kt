package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugLog

import io.reactivex.functions.Consumer

/**
 * Logs the Long emitted after cabling data is written to Room, and does nothing else.
 */
object ForUpdateCablingDataSavedConsumer : Consumer<Long> {
    override fun accept(it: Long?) {
        debugLog("Cabling data into Room $it")
    }
}
