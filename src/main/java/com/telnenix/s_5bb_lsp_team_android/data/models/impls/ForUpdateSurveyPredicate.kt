/*
 * Passes a survey response only when its isResponseOk flag is true.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.SurveyVO
import com.telnenix.shared.network.response.DataResponse

import io.reactivex.functions.Predicate

object ForUpdateSurveyPredicate : Predicate<DataResponse<SurveyVO>> {
    override fun test(it: DataResponse<SurveyVO>): Boolean {
        return it.isResponseOk
    }
}
