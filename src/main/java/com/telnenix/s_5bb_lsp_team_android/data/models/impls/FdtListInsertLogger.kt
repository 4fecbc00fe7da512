/*
 * A single shared RxJava Consumer that logs each List<Long> it receives through debugLog under the
 * FDT insert label.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugLog

import io.reactivex.functions.Consumer

object FdtListInsertLogger : Consumer<List<Long>> {

    override fun accept(list: List<Long>) {
        debugLog("Insert FDT List -> $list")
    }
}
