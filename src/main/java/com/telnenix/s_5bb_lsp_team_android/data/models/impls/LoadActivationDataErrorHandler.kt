/*
 * Wraps onError as a (String) -> Unit and forwards each error message unchanged.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

class LoadActivationDataErrorHandler(
    private val onError: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onError(it)
    }
}
