/*
 * Shows one inventory router as a selectable tile and reports taps to the selection delegate. The
 * tile's look comes only from the bound item's isSelected flag, so a changed selection appears
 * only after the item is updated and bound again.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.FrameLayout

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectRouterActionDelegate
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class RouterViewHolder(
    itemView: View,
    private val delegate: SelectRouterActionDelegate,
    private val mIsEditable: Boolean
) : BaseViewHolder<InventoryItemVO>(itemView) {

    private val tvRouterName = itemView.findViewById<MMTextView>(R.id.routerName)

    init {
        itemView.findViewById<FrameLayout>(R.id.container).setOnClickListener {
            // When the holder is not editable, taps are ignored; an unbound holder also ignores
            // them because mData is still null.
            if (mIsEditable) mData?.let { it1 -> delegate.clickRouter(it1) }
        }
    }

    override fun bindData(data: InventoryItemVO) {
        mData = data

        tvRouterName.text = data.name

        // Both branches set the background and the text colour together, so a recycled tile never
        // mixes selected and unselected styling.
        if (data.isSelected) {
            itemView.background =
                itemView.context.getDrawable(R.drawable.bg_selected_router)
            tvRouterName.setTextColor(itemView.resources.getColor(R.color.white_full))
        } else {
            itemView.background =
                itemView.context.getDrawable(R.drawable.bg_unselected_router)
            tvRouterName.setTextColor(itemView.resources.getColor(R.color.lightBlack))
        }
    }
}
