/*
 * Shows one remark's text and creation time, and passes edit and delete taps to the delegate. Both
 * buttons get listeners whatever the mode, but taps reach the delegate only when the holder was
 * built with mIsEditable true. They then act on the remark last stored by bindData.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.ImageView

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.RemarkViewHolderActionDelegate
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.utils.SharedUtils
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class RemarkViewHolder(
    itemView: View,
    private val mDelegate: RemarkViewHolderActionDelegate,
    private val mIsEditable: Boolean
) : BaseViewHolder<RemarkVO>(itemView) {
    private val tvRemarkDetails = itemView.findViewById<MMTextView>(R.id.tvRemarkDetails)
    private val tvTime = itemView.findViewById<MMTextView>(R.id.tvTime)

    init {
        itemView.findViewById<ImageView>(R.id.btnEdit).setOnClickListener {
            if(mIsEditable) mDelegate.onClickEdit(mData!!)
        }
        itemView.findViewById<ImageView>(R.id.btnDelete).setOnClickListener {
            if(mIsEditable) mDelegate.onClickDelete(mData!!)
        }
    }
    override fun bindData(data: RemarkVO) {
        mData = data

        tvRemarkDetails.text = data.name
        // Converts the ISO timestamp into the date and the 24-hour time, separated by " | ".
        tvTime.text = SharedUtils.changeDateFormat(data.createdAt,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd/MM/yyyy | HH:mm")
    }


}
