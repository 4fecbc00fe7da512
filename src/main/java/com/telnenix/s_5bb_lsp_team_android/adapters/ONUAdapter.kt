/*
 * Builds the rows of an ONU selection list: each InventoryItemVO gets an ONUAdapterViewHolder
 * inflated from viewholder_select_router, the layout RouterAdapter and TBAdapter also use, along
 * with this adapter's delegate and edit flag.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectONUAdapterActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.holders.ONUAdapterViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.InventoryItemVO

class ONUAdapter(
    private val delegate: SelectONUAdapterActionDelegate,
    private val isEditable: Boolean = true
) : BaseRecyclerAdapter<ONUAdapterViewHolder, InventoryItemVO>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ONUAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_select_router, parent, false)
        // Every holder gets the same delegate and flag, so the flag cannot differ per row.
        return ONUAdapterViewHolder(
            view,
            delegate, isEditable
        )
    }
}
