/*
 * Forwards each error message unchanged to onError through the (String) -> Unit interface.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class DeleteSplicingRemarkErrorHandler(
    private val onError: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onError(it)
    }
}
