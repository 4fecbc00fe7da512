/*
 * Handles a failed survey data load by logging a fixed message, then passing the Throwable and
 * onError to handleError.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugErrorLog
import com.telnenix.shared.utils.handleError
import io.reactivex.functions.Consumer

internal class SurveyLoadErrorConsumer(private val onError: (String) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        debugErrorLog("Get Survey data Api Failed.")
        handleError(e, onError)
    }
}
