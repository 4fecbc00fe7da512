/*
 * Logs the Long result of the survey insert for update, and does nothing else.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugLog
import io.reactivex.functions.Consumer

internal class SurveyForUpdateInsertedConsumer : Consumer<Long> {
    override fun accept(l: Long?) {
        debugLog("Survey data into Room $l")
    }
}
