/*
 * Discards the String result, calls
 * TeamInstallationModelImpl.loadForUpdateSurveyData(installationId), and then calls onSuccess.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class DeleteSurveyRemarkSuccessHandler(
    private val installationId: Int,
    private val onSuccess: () -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        TeamInstallationModelImpl.loadForUpdateSurveyData(installationId)
        onSuccess()
    }
}
