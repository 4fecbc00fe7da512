/*
 * Builds rows for OrderVO items by inflating viewholder_remaining and giving every
 * RemainingViewHolder the same CardDetailsActionDelegate, so actions from any row reach one
 * handler.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.CardDetailsActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.holders.RemainingViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.OrderVO

class RemainingAdapter (private val mDelegate : CardDetailsActionDelegate) : BaseRecyclerAdapter<RemainingViewHolder, OrderVO>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemainingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // still passed so its layout params apply.
        return RemainingViewHolder (
            LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_remaining, parent,false),
            mDelegate
        )
    }
    
}
