/*
 * Callback that passes the InventoryItemVO chosen as a router.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.InventoryItemVO

interface SelectRouterActionDelegate {
    fun clickRouter(router: InventoryItemVO)
}
