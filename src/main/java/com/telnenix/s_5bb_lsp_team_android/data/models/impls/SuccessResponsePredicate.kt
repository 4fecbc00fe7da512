/*
 * Lets a remark list response pass only when its code is in 200..299. For example, 204 passes and
 * 304 does not.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.network.response.DataResponse
import io.reactivex.functions.Predicate

internal class SuccessResponsePredicate : Predicate<DataResponse<List<RemarkVO>>> {
    override fun test(it: DataResponse<List<RemarkVO>>): Boolean {
        return it.code in 200..299
    }
}
