/*
 * Turns a SurveyVO into the survey DAO's insert Single, so the stream continues with the Long
 * insert result.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.SurveyVO
import io.reactivex.Single
import io.reactivex.functions.Function

internal class SurveyInsertFunction : Function<SurveyVO, Single<Long>> {
    override fun apply(survey: SurveyVO): Single<Long> {
        return TeamInstallationModelImpl.mDatabase.surveyDao().insertSurvey(survey)
    }
}
