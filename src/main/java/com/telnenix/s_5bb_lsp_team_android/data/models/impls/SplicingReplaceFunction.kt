/*
 * Replaces the stored splicing data of one installation. It calls the DAO delete by installationId
 * first, then returns the DAO's insert Single for the new SplicingDBVO.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO
import io.reactivex.Single
import io.reactivex.functions.Function

internal class SplicingReplaceFunction(private val installationId: Int) :
    Function<SplicingDBVO, Single<Long>> {

    override fun apply(it: SplicingDBVO): Single<Long> {
        TeamInstallationModelImpl.mDatabase.splicingDBDao().deleteSplicingDataById(installationId)
        return TeamInstallationModelImpl.mDatabase.splicingDBDao().insertSplicingData(it)
    }
}
