/*
 * Success callback for a survey status update that refreshes the installation's survey data before
 * notifying the caller.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

internal class UpdateSurveyStatusSuccess(
    private val installationId: Int,
    private val onSuccess: () -> Unit,
) : (String) -> Unit {
    override fun invoke(result: String) {
        // This runs before onSuccess, so the caller is notified only after this call returns.
        TeamInstallationModelImpl.loadForUpdateSurveyData(installationId)
        onSuccess()
    }
}
