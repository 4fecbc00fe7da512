/*
 * Logs the row ids returned when a FAT port list insert succeeds; LoadAndSaveLatestOLTConsumer
 * uses it as that insert's success callback.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.utils.debugLog

import io.reactivex.functions.Consumer

object FATPortInsertSuccessConsumer : Consumer<List<Long>> {
    override fun accept(data: List<Long>?) {
        debugLog("Insert FATPort List -> " + data)
    }
}
