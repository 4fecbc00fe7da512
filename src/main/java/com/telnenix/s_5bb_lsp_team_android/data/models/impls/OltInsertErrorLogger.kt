/*
 * A single shared RxJava Consumer<Throwable> that writes any error it receives through
 * debugErrorLog, prefixed with the OLT insert label.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugErrorLog

import io.reactivex.functions.Consumer

object OltInsertErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        debugErrorLog("Insert OLT List -> $e")
    }
}
