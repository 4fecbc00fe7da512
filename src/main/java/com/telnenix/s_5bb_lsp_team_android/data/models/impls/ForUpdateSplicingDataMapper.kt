/*
 * Builds a SplicingDBVO from a splicing remarks response, keyed by the installation id given to
 * the constructor.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.network.response.DataResponse

import io.reactivex.functions.Function

class ForUpdateSplicingDataMapper(private val installationId: Int) :
    Function<DataResponse<List<RemarkVO>>, SplicingDBVO> {
    /**
     * A null data list becomes an empty list, so a response without remarks still yields a row for
     * this installation.
     */
    override fun apply(it: DataResponse<List<RemarkVO>>): SplicingDBVO {
        return SplicingDBVO(installationId, it.data ?: listOf())
    }
}
