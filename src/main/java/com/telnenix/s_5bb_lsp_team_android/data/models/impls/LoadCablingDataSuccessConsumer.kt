/*
 * Logs the Long emitted after cabling data is saved to Room, then calls the caller's onSuccess
 * callback for that value.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugLog

import io.reactivex.functions.Consumer

class LoadCablingDataSuccessConsumer(private val onSuccess: (() -> Unit)) : Consumer<Long> {
    override fun accept(it: Long?) {
        debugLog("Cabling data into Room $it")
        onSuccess()
    }
}
