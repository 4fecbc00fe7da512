/*
 * Ignores the String result, calls
 * TeamInstallationModelImpl.loadForUpdateCablingData(installationId), and then runs onSuccess.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class EditCablingRemarkSuccessHandler(
    private val installationId: Int,
    private val onSuccess: () -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        TeamInstallationModelImpl.loadForUpdateCablingData(installationId)
        onSuccess()
    }
}
