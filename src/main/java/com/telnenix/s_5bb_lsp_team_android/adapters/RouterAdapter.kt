/*
 * Builds rows of a router selection list: each InventoryItemVO gets a RouterViewHolder inflated
 * from viewholder_select_router, which ONUAdapter and TBAdapter share, plus this adapter's single
 * delegate and edit flag.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectRouterActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.holders.RouterViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.InventoryItemVO

class RouterAdapter(
    private val delegate: SelectRouterActionDelegate,
    private val isEditable: Boolean = true
) : BaseRecyclerAdapter<RouterViewHolder, InventoryItemVO>() {
    /**
     * isEditable defaults to true here, so a caller wanting non-editable holders must pass false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_select_router, parent, false)
        return RouterViewHolder(
            view,
            delegate, isEditable
        )
    }
}
