/*
 * Row in the OLT search dialog's result list. bindData stores the OLTVO and shows its name. A tap
 * on the container returns that stored item through OLTSearchDelegate, so a row tapped before any
 * bind reports nothing.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.FrameLayout

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.dialogs.OLTSearchDialog
import com.telnenix.shared.data.vos.OLTVO
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class OLTSearchResultViewHolder(itemView: View, private var mDelegate: OLTSearchDialog.OLTSearchDelegate) :
    BaseViewHolder<OLTVO>(itemView) {

    init {
        itemView.findViewById<FrameLayout>(R.id.container).setOnClickListener {
            // The elvis return leaves the listener early while mData is empty, so the delegate
            // never receives a missing value.
            mDelegate.onTapOLTSearchResult(mData ?: return@setOnClickListener)
        }
    }

    override fun bindData(data: OLTVO) {
        mData = data
        itemView.findViewById<MMTextView>(R.id.tvName).text = data.name
    }
}
