/*
 * Ignores the SurveyIssueVO it receives, calls
 * TeamInstallationModelImpl.loadForUpdateSurveyData(installationId), then runs onSuccess, in that
 * order.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.SurveyIssueVO

class AddSurveyRemarkSuccessHandler(
    private val installationId: Int,
    private val onSuccess: () -> Unit
) : (SurveyIssueVO) -> Unit {

    override fun invoke(it: SurveyIssueVO) {
        TeamInstallationModelImpl.loadForUpdateSurveyData(installationId)
        onSuccess()
    }
}
