/*
 * Ignores the String result, calls
 * TeamInstallationModelImpl.loadForUpdateSplicingData(installationId), and invokes onSuccess once
 * that call returns.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class DeleteSplicingRemarkSuccessHandler(
    private val installationId: Int,
    private val onSuccess: () -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        TeamInstallationModelImpl.loadForUpdateSplicingData(installationId)
        onSuccess()
    }
}
