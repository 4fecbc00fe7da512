/*
 * Logs a fixed message when loading survey data for update fails. The Throwable itself is ignored.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugErrorLog
import io.reactivex.functions.Consumer

internal class SurveyForUpdateErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        debugErrorLog("Get Survey data Api Failed.")
    }
}
