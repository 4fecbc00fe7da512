/*
 * Passes each stored RemarkVO straight to onSuccess with no extra work or persistence.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.RemarkVO

internal class RemarkStoreSuccessHandler(private val onSuccess: (RemarkVO) -> Unit) : (RemarkVO) -> Unit {
    override fun invoke(it: RemarkVO) {
        onSuccess(it)
    }
}
