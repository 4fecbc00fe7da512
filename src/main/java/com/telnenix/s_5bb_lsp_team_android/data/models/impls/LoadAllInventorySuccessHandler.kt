/*
 * Implements (AllInventoryVO) -> Unit by handing each AllInventoryVO it receives straight to
 * onSuccess, unchanged.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.AllInventoryVO

class LoadAllInventorySuccessHandler(
    private val onSuccess: (AllInventoryVO) -> Unit
) : (AllInventoryVO) -> Unit {

    override fun invoke(it: AllInventoryVO) {
        onSuccess(it)
    }
}
