/*
 * Forwards each error message it receives unchanged to onError.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class EditCablingRemarkErrorHandler(
    private val onError: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onError(it)
    }
}
