package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.FrameLayout

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectONUAdapterActionDelegate
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

/**
 * Selectable InventoryItemVO row. It highlights the item from its isSelected flag and, only when
 * built as editable, sends taps on the container to SelectONUAdapterActionDelegate. The holder
 * does not toggle isSelected, so the highlight changes only after the item is updated elsewhere
 * and bound again.
 */
class ONUAdapterViewHolder(itemView: View, private val delegate : SelectONUAdapterActionDelegate, private val isEditable : Boolean) : BaseViewHolder<InventoryItemVO>(itemView)  {

    private val tvRouterName = itemView.findViewById<MMTextView>(R.id.routerName)

    init {
        itemView.findViewById<FrameLayout>(R.id.container).setOnClickListener {
            // With isEditable false, every tap is ignored, but the current selection is still
            // drawn.
            if(isEditable) {
                mData?.let {
                    delegate.chooseONUAdapter(it)
                }
            }
        }
    }

    override fun bindData(data: InventoryItemVO) {
        // Stored before drawing so the click listener always reports the item currently shown.
        mData =  data
        tvRouterName.text = data.name
        // Selected items get bg_selected_router with white_full text; all others get
        // bg_unselected_router with lightBlack. Both are set each time, so recycled rows do not
        // keep a stale highlight.
        if(data.isSelected){
            itemView.background = itemView.context.getDrawable(R.drawable.bg_selected_router)
            tvRouterName.setTextColor(itemView.resources.getColor(R.color.white_full))
        }else{
            itemView.background = itemView.context.getDrawable(R.drawable.bg_unselected_router)
            tvRouterName.setTextColor(itemView.resources.getColor(R.color.lightBlack))
        }

    }

}
