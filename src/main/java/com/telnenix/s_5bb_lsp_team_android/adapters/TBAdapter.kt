/*
 * Builds rows of a TB selection list from InventoryItemVO items by inflating the shared
 * viewholder_select_router layout for each TBViewHolder and handing it the adapter's
 * SelectTBActionDelegate and edit flag.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectTBActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.holders.TBViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.InventoryItemVO

/**
 * Unlike RouterAdapter and ONUAdapter, isEditable defaults to false, so holders get false unless
 * the caller passes true.
 */
class TBAdapter(
    private val delegate: SelectTBActionDelegate,
    private val isEditable: Boolean = false
) : BaseRecyclerAdapter<TBViewHolder, InventoryItemVO>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TBViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_select_router, parent, false)
        return TBViewHolder(
            view,
            delegate, isEditable
        )
    }
    
}
