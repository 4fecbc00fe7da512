/*
 * Forwards every error string it receives as a (String) -> Unit straight to onError.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class DeleteCablingRemarkErrorHandler(
    private val onError: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onError(it)
    }
}
