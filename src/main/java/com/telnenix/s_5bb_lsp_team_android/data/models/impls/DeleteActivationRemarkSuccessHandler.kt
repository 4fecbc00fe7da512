/*
 * Accepts a String result, discards it, and calls the argument-less onSuccess.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class DeleteActivationRemarkSuccessHandler(
    private val onSuccess: () -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onSuccess()
    }
}
