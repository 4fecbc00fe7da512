/*
 * Signals a stored installation step by calling onSuccess, discarding the response string.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

internal class InstallationStepStoreSuccessHandler(private val onSuccess: () -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onSuccess()
    }
}
