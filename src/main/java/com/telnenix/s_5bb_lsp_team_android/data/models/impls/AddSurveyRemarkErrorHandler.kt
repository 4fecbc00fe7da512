/*
 * Wraps onError as a (String) -> Unit and passes each error message through unchanged.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class AddSurveyRemarkErrorHandler(
    private val onError: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onError(it)
    }
}
