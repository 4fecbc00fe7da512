/*
 * Stamps the response's SurveyVO with installationId and returns that same object.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.SurveyVO
import com.telnenix.shared.network.response.DataResponse
import io.reactivex.functions.Function

internal class SurveyMapper(private val installationId: Int) : Function<DataResponse<SurveyVO>, SurveyVO?> {
    override fun apply(it: DataResponse<SurveyVO>): SurveyVO? {
        // Data must be non-null here, because a response without data throws a
        // NullPointerException at this line.
        it.data!!.installationId = installationId
        return it.data
    }
}
