/*
 * Maps a SurveyVO to the Single returned by the survey DAO's insert, letting a chain continue with
 * the insert result.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.SurveyVO
import io.reactivex.Single
import io.reactivex.functions.Function

internal class SurveyForUpdateInsertFunction : Function<SurveyVO, Single<Long>> {
    override fun apply(survey: SurveyVO): Single<Long> {
        return TeamInstallationModelImpl.mDatabase.surveyDao().insertSurvey(survey)
    }
}
