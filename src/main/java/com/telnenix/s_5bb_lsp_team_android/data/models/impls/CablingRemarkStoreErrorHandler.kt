/*
 * Forwards a cabling remark storage error message to onError without changing it.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

internal class CablingRemarkStoreErrorHandler(private val onError: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onError(it)
    }
}
