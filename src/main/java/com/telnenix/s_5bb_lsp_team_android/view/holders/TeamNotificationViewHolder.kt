/*
 * Shows one notification row with its message and an unread overlay. Taps on the whole row go to
 * the delegate with the item last bound.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.TeamNotificationActionDelegate
import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.views.holders.BaseNotificationViewHolder
import org.mmtextview.components.MMTextView

class TeamNotificationViewHolder(itemView: View, private val mDelegate: TeamNotificationActionDelegate) : BaseNotificationViewHolder<BaseNotificationVO.NotificationVO>(itemView) {
    init {
        itemView.setOnClickListener{
            // A tap before any bindData call finds mData null, and the lambda returns without
            // calling the delegate.
            mDelegate.onClickNoti(mData ?: return@setOnClickListener)
        }
    }

    override fun bindData(data: BaseNotificationVO.NotificationVO) {
        mData = data

        itemView.findViewById<MMTextView>(R.id.tvNoti)
                .text = data.message
        // A value of 0 counts as unread. Because both branches set visibility, a recycled row
        // never keeps the previous item's overlay.
        if(data.isRead() == 0){
            itemView.findViewById<View>(R.id.notiOverlay)
                    .visibility = View.VISIBLE
        }else{
            itemView.findViewById<View>(R.id.notiOverlay)
                    .visibility = View.GONE
        }
    }
}
