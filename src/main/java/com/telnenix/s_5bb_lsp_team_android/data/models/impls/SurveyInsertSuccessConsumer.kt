/*
 * Logs the survey insert result from Room, then calls onSuccess. The Long is only logged.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugLog
import io.reactivex.functions.Consumer

internal class SurveyInsertSuccessConsumer(private val onSuccess: () -> Unit) : Consumer<Long> {
    override fun accept(l: Long?) {
        debugLog("Survey data into Room $l")
        onSuccess()
    }
}
