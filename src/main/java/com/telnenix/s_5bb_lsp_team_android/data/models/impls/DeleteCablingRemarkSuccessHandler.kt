/*
 * Discards the String result, calls
 * TeamInstallationModelImpl.loadForUpdateCablingData(installationId), and only then invokes
 * onSuccess.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class DeleteCablingRemarkSuccessHandler(
    private val installationId: Int,
    private val onSuccess: () -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        TeamInstallationModelImpl.loadForUpdateCablingData(installationId)
        onSuccess()
    }
}
