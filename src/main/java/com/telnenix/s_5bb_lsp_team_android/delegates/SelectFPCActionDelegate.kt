/*
 * Callback that passes the InventoryItemVO chosen as an FPC, under the parameter name router.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.InventoryItemVO

interface SelectFPCActionDelegate {
    fun clickFPC(router: InventoryItemVO)
}
