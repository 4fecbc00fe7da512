/*
 * Callback that passes the OrderVO whose details were requested.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.OrderVO

interface CardDetailsActionDelegate {
    fun onClickDetails(data: OrderVO)
}
