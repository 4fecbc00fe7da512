/*
 * After a splicing remark is stored, reloads splicing data for installationId, then calls
 * onSuccess, ignoring the response string.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

internal class SplicingRemarkStoreSuccessHandler(
    private val installationId: Int,
    private val onSuccess: () -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        TeamInstallationModelImpl.loadForUpdateSplicingData(installationId)
        onSuccess()
    }
}
