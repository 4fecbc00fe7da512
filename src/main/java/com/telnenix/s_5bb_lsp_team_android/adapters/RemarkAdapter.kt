/*
 * Builds rows for RemarkVO items from viewholder_remark and passes one
 * RemarkViewHolderActionDelegate and one edit flag to every RemarkViewHolder. The flag defaults to
 * true, so a caller must pass false to get non-editable holders.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.RemarkViewHolderActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.holders.RemarkViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.RemarkVO

class RemarkAdapter(
    private val mDelegate: RemarkViewHolderActionDelegate,
    private val mIsEditable : Boolean = true
) : BaseRecyclerAdapter<RemarkViewHolder, RemarkVO>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemarkViewHolder {
        // The delegate and flag are fixed at construction, so changing edit mode means building a
        // new adapter.
        return RemarkViewHolder (
            LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_remark, parent,false),
            mDelegate,
            mIsEditable
        )
    }
}
