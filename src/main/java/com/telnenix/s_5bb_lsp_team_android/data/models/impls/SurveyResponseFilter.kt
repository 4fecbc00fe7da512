/*
 * Keeps only responses whose isResponseOk() is true. Each rejected response also reports its
 * message through onError before it is dropped.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.SurveyVO
import com.telnenix.shared.network.response.DataResponse
import io.reactivex.functions.Predicate

internal class SurveyResponseFilter(private val onError: (String) -> Unit) :
    Predicate<DataResponse<SurveyVO>> {
    override fun test(it: DataResponse<SurveyVO>): Boolean {
        return if (it.isResponseOk()) true
        else {
            onError(it.message)
            false
        }
    }
}
