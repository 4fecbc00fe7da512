/*
 * Lists InventoryItemVO entries in the viewholder_select_router layout. Each holder receives the
 * same SelectFPCActionDelegate and isEditable flag, which defaults to true and is fixed for the
 * adapter's lifetime.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectFPCActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.holders.FPCViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.InventoryItemVO

class FPCAdapter(private val delegate: SelectFPCActionDelegate, private val isEditable: Boolean = true) : BaseRecyclerAdapter<FPCViewHolder, InventoryItemVO>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FPCViewHolder {
        // The parent is passed only for layout params; the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_select_router,parent,false)
        return FPCViewHolder(view, delegate, isEditable)
    }
}
