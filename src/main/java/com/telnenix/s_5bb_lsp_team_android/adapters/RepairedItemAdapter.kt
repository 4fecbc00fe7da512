/*
 * Shows rows inflated from viewholder_repaired_item without reading any String data. Binding only
 * sets each row's dividerEnd visibility by position parity and leaves every other view as
 * inflated.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.view.holders.RepairedItemViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter

class RepairedItemAdapter : BaseRecyclerAdapter<RepairedItemViewHolder, String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairedItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_repaired_item, parent, false)
        return RepairedItemViewHolder (view)
    }
    
    override fun getItemCount(): Int {
        return 6
    }
    
    override fun onBindViewHolder(holder: RepairedItemViewHolder, position: Int) {
        // Odd positions hide dividerEnd and even ones show it, so across positions 0 to 5 it shows
        // on 0, 2 and 4. Both branches set it because a recycled holder keeps the visibility it
        // was last given.
        if (position % 2 != 0) {
            holder.itemView.findViewById<View>(R.id.dividerEnd).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.dividerEnd).visibility = View.VISIBLE
        }
    }
    
}
