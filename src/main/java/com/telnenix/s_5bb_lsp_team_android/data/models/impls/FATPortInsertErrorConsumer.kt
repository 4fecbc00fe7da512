/*
 * Logs a failed FAT port list insert, adding the throwable's text after a fixed prefix.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugErrorLog

import io.reactivex.functions.Consumer

object FATPortInsertErrorConsumer : Consumer<Throwable> {
    /**
     * A null throwable is accepted and logs as "null".
     */
    override fun accept(e: Throwable?) {
        debugErrorLog("Insert FATPort List -> " + e)
    }
}
