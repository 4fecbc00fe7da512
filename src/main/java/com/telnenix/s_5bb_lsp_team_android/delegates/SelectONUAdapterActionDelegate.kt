/*
 * Callback that passes the InventoryItemVO chosen as an ONU adapter.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.InventoryItemVO

interface SelectONUAdapterActionDelegate {
    fun chooseONUAdapter(data: InventoryItemVO)
}
