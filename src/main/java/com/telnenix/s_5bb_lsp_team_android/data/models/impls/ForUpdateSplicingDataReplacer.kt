/*
 * Replaces the stored splicing data for one installation. It calls deleteSplicingDataById with the
 * constructor's id, then returns the Single from inserting the given row.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO

import io.reactivex.Single
import io.reactivex.functions.Function

class ForUpdateSplicingDataReplacer(private val installationId: Int) :
    Function<SplicingDBVO, Single<Long>> {
    override fun apply(it: SplicingDBVO): Single<Long> {
        TeamInstallationModelImpl.mDatabase.splicingDBDao().deleteSplicingDataById(installationId)
        return TeamInstallationModelImpl.mDatabase.splicingDBDao().insertSplicingData(it)
    }
}
