/*
 * Builds name/value rows for an order's customer details, inflating viewholder_info for each
 * AttributeVO. The data list and binding come from BaseRecyclerAdapter, and the class is open so
 * the order-info adapter reuses the same row.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.view.holders.InfoViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.AttributeVO

/**
 * The customer rows of an order's details.
 */
open class CustomerInfoAdapter : BaseRecyclerAdapter<InfoViewHolder, AttributeVO>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder =
        InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_info, parent, false))
}
