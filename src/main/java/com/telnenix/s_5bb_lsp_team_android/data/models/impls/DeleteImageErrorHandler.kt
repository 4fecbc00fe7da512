/*
 * Passes each error message given to this (String) -> Unit on to onError.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class DeleteImageErrorHandler(
    private val onError: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onError(it)
    }
}
