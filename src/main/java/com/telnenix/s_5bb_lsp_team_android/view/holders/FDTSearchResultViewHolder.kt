/*
 * Row in the FDT search dialog's result list. bindData stores the FDTVO and shows its name. A tap
 * on the container hands that stored item back through FDTSearchDelegate, so binding must happen
 * before a tap can report anything.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.FrameLayout

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.dialogs.FDTSearchDialog
import com.telnenix.shared.data.vos.FDTVO
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class FDTSearchResultViewHolder(itemView: View, private var mDelegate: FDTSearchDialog.FDTSearchDelegate) :
    BaseViewHolder<FDTVO>(itemView) {

    init {
        itemView.findViewById<FrameLayout>(R.id.container).setOnClickListener {
            // mData is empty until the first bind, so the elvis return ignores the tap instead of
            // calling the delegate.
            mDelegate.onTapFDTSearchResult(mData ?: return@setOnClickListener)
        }
    }

    override fun bindData(data: FDTVO) {
        // The click listener reads this stored value, so it must be set on every bind.
        mData = data
        itemView.findViewById<MMTextView>(R.id.tvName).text = data.name
    }
}
