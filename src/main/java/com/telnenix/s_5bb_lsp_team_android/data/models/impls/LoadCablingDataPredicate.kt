/*
 * Passes only responses whose code is in the inclusive range 200 to 299; for example, 299 passes
 * and 500 fails.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.network.response.DataResponse

import io.reactivex.functions.Predicate

object LoadCablingDataPredicate : Predicate<DataResponse<List<RemarkVO>>> {

    override fun test(it: DataResponse<List<RemarkVO>>): Boolean {
        return it.code in 200..299
    }
}
