/*
 * After a cabling remark is stored, reloads cabling data for installationId, then calls onSuccess,
 * ignoring the response string.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

internal class CablingRemarkStoreSuccessHandler(
    private val installationId: Int,
    private val onSuccess: () -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        TeamInstallationModelImpl.loadForUpdateCablingData(installationId)
        onSuccess()
    }
}
