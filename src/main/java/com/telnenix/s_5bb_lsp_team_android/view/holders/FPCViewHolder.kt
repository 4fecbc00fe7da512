/*
 * Selectable row for an InventoryItemVO. bindData draws the row as selected or unselected from the
 * item's isSelected flag. Tapping the container reports the bound item to SelectFPCActionDelegate,
 * but only when the holder was built as editable. The holder never changes isSelected itself, so
 * the highlight only changes when the item is bound again.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.FrameLayout

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectFPCActionDelegate
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class FPCViewHolder(itemView: View, private val delegate: SelectFPCActionDelegate, private val isEditable : Boolean) : BaseViewHolder<InventoryItemVO>(itemView) {

    /**
     * Looked up once and reused on every bind, for both the name and its colour.
     */
    private val tvRouterName = itemView.findViewById<MMTextView>(R.id.routerName)

    init {
        itemView.findViewById<FrameLayout>(R.id.container).setOnClickListener {
            // isEditable is fixed when the holder is created, so a read-only list ignores all taps
            // while still showing the selection.
            if(isEditable) {
                mData?.let {
                    delegate.clickFPC(it)
                }
            }
        }
    }

    override fun bindData(data: InventoryItemVO) {
        mData =  data
        tvRouterName.text = data.name
        // Both branches set the background and the text colour, so a recycled row that was
        // selected before does not keep its white-on-selected look.
        if(data.isSelected){
            itemView.background = itemView.context.getDrawable(R.drawable.bg_selected_router)
            tvRouterName.setTextColor(itemView.resources.getColor(R.color.white_full))
        }else{
            itemView.background = itemView.context.getDrawable(R.drawable.bg_unselected_router)
            tvRouterName.setTextColor(itemView.resources.getColor(R.color.lightBlack))
        }

    }

}
