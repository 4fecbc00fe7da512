/*
 * Replaces the stored cabling data for one installation. It calls deleteCablingDataById with the
 * constructor's id, then returns the Single from inserting the given row.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.s_5bb_lsp_team_android.data.vos.CablingDBVO

import io.reactivex.Single
import io.reactivex.functions.Function

class ForUpdateCablingDataReplacer(private val installationId: Int) :
    Function<CablingDBVO, Single<Long>> {
    override fun apply(it: CablingDBVO): Single<Long> {
        TeamInstallationModelImpl.mDatabase.cablingDBDao().deleteCablingDataById(installationId)
        return TeamInstallationModelImpl.mDatabase.cablingDBDao().insertCablingData(it)
    }
}
