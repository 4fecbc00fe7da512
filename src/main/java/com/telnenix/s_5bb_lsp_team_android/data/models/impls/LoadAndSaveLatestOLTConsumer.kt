/*
 * Takes an OLT list response and, when it is marked OK, saves its latest date to shared
 * preferences. It then writes the OLT tree to Room one level at a time: OLTs, then their FDTs,
 * then those FDTs' FATs, then those FATs' ports. Each level's list is built in memory by
 * flattening the non-null child lists of the level above. Each insert is subscribed separately on
 * the io scheduler with its own logging consumers, so the four writes are not chained and may
 * overlap, and their failures are only logged. A response not marked OK is logged with its
 * message.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.shared.network.response.OLTListResponse
import com.telnenix.shared.utils.debugErrorLog
import com.telnenix.shared.utils.debugLog

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object LoadAndSaveLatestOLTConsumer : Consumer<OLTListResponse> {
    override fun accept(response: OLTListResponse) {
        // The flag is compared with true, so a null flag takes the error branch just as false
        // does.
        if (response.isResponseOk == true) {
            // An OK response must carry data; the !! throws on null inside accept.
            val oltList = response.data!!

            val latestDate = response.latestDate

            // The stored latest date is overwritten only when the response supplies one.
            latestDate?.let {
                SharedPreferenceUtil.saveLatestDate(it)
            }

            debugLog("Load OLT data -> " + response.data?.size)

            //Insert data into database

            //Insert all the latest data into OLT table
            TeamInstallationModelImpl.mOLTDatabase.oltDao()
                .insertOLTData(oltList)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    OltListInsertLogger,
                    OltInsertErrorLogger
                )

            //Insert all FDT data to DAO

            val fdtList = oltList.map {
                it.fdtList
            }.filterNotNull()
                .flatten()

            // Parents whose fdtList is null are skipped; for example, OLTs holding 3 FDTs, null
            // and 2 FDTs give a flat list of 5.
            TeamInstallationModelImpl.mOLTDatabase.fdtDao().insertAll(fdtList)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    FdtListInsertLogger,
                    FdtInsertErrorLogger
                )

            //Insert all FAT
            val fatList = fdtList.map {
                it.fatList
            }.filterNotNull()
                .flatten()

            // FATs are collected from the in-memory FDT list, so building this list does not wait
            // for the FDT insert to finish.
            TeamInstallationModelImpl.mOLTDatabase.fatDao().insertAll(fatList)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    FatListInsertLogger,
                    FatInsertErrorLogger
                )
            //Insert all FAT Ports
            val fatPortList = fatList.map {
                it.fatPortList
            }.filterNotNull()
                .flatten()
            TeamInstallationModelImpl.mOLTDatabase.fatPortDao()
                .insertAll(fatPortList)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    FATPortInsertSuccessConsumer,
                    FATPortInsertErrorConsumer
                )

        } else {
            debugErrorLog("Error Static OLT Api -> " + response.message)
        }
    }
}
