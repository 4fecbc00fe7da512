/*
 * Wraps a remark list response into a SplicingDBVO tagged with the installationId given at
 * construction.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.network.response.DataResponse
import io.reactivex.functions.Function

internal class SplicingDbMapper(private val installationId: Int) :
    Function<DataResponse<List<RemarkVO>>, SplicingDBVO> {

    override fun apply(it: DataResponse<List<RemarkVO>>): SplicingDBVO {
        // A null data field becomes an empty list, so the result never carries a null list.
        return SplicingDBVO(installationId, it.data ?: emptyList())
    }
}
