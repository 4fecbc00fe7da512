/*
 * Shows one inventory TB item as a selectable tile, using the same view ids and styles as the
 * router tile. Taps go to chooseTB only when isEditable is true and an item has been bound. The
 * highlight follows the item's isSelected flag, so a selection shows only after the item is
 * rebound.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.FrameLayout

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectTBActionDelegate
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class TBViewHolder(
    itemView: View,
    private val delegate: SelectTBActionDelegate,
    private val isEditable:Boolean
) : BaseViewHolder<InventoryItemVO>(itemView) {

    private val tvRouterName=itemView.findViewById<MMTextView>(R.id.routerName)

    init {
        itemView.findViewById<FrameLayout>(R.id.container).setOnClickListener {
            if(isEditable)
                mData?.let { it1 -> delegate.chooseTB(it1) }
        }
    }


    override fun bindData(data: InventoryItemVO) {
        mData = data

        tvRouterName.text = data.name

        // Background and text colour switch as a pair so a reused tile drops the previous item's
        // selected or unselected look.
        if(data.isSelected){
            itemView.background =
                itemView.context.getDrawable(R.drawable.bg_selected_router)
            tvRouterName.setTextColor(itemView.resources.getColor(R.color.white_full))
        }else{
            itemView.background =
                itemView.context.getDrawable(R.drawable.bg_unselected_router)
            tvRouterName.setTextColor(itemView.resources.getColor(R.color.lightBlack))
        }

    }
}
