/*
 * Unwraps a survey response and stamps the survey with the installation id given to the
 * constructor.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.SurveyVO
import com.telnenix.shared.network.response.DataResponse

import io.reactivex.functions.Function

class ForUpdateSurveyDataMapper(private val installationId: Int) :
    Function<DataResponse<SurveyVO>, SurveyVO> {
    override fun apply(it: DataResponse<SurveyVO>): SurveyVO? {
        // Requires non-null data, since the !! throws otherwise. The same object is changed in
        // place and then returned.
        it.data!!.installationId = installationId
        return it.data
    }
}
