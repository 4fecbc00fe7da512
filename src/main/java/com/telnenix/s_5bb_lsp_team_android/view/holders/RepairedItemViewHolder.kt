/*
 * Shows one text item whose background flips between white and a highlight colour on each tap. The
 * selected flag lives only in this holder and starts false, so it is neither read from nor written
 * to the bound string.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class RepairedItemViewHolder(
    itemView: View
) : BaseViewHolder<String>(itemView) {

    private val tvItem = itemView.findViewById<MMTextView>(R.id.tvItem)
    private var mIsSelected=false

    init {
        tvItem.setOnClickListener {
            if(mIsSelected){
                tvItem.setBackgroundColor(itemView.resources.getColor(R.color.white_full))
                mIsSelected = false
            }else{
                tvItem.setBackgroundColor(itemView.resources.getColor(R.color.bgInfoViewHolder))
                mIsSelected = true
            }
        }
    }
    override fun bindData(data: String) {

    }
}
