/*
 * Drops the String it receives and calls onSuccess with no arguments.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class DeleteImageSuccessHandler(
    private val onSuccess: () -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onSuccess()
    }
}
