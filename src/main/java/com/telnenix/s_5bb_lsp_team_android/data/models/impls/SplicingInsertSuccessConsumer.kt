/*
 * Logs the result of inserting splicing data into Room, then calls onSuccess. The Long value is
 * only logged.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugLog
import io.reactivex.functions.Consumer

internal class SplicingInsertSuccessConsumer(private val onSuccess: () -> Unit) : Consumer<Long> {
    override fun accept(l: Long?) {
        debugLog("Splicing data into Room $l")
        onSuccess()
    }
}
