/*
 * Shows a list that mixes notification headers and notifications. getItemViewType maps each item
 * in mData to HEADER or NOTIFICATION by its subclass, and RecyclerView passes that number back to
 * onCreateViewHolder, which inflates the title or notification layout. Only notification holders
 * get the delegate.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.TeamNotificationActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.holders.TeamNotiTitleViewHolder
import com.telnenix.s_5bb_lsp_team_android.view.holders.TeamNotificationViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.views.holders.BaseNotificationViewHolder

class TeamNotificationAdapter(private val mDelegate: TeamNotificationActionDelegate) :
    BaseRecyclerAdapter<BaseNotificationViewHolder<BaseNotificationVO>, BaseNotificationVO>() {
    
    /**
     * HEADER and NOTIFICATION must differ, since onCreateViewHolder treats any type other than
     * HEADER as a notification.
     */
    private var HEADER = 0
    private val NOTIFICATION = 1
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseNotificationViewHolder<BaseNotificationVO> {
        when (viewType) {
            HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_team_notification_title, parent, false)
                // The generic cast is unchecked because of erasure, so it holds only while
                // getItemViewType picks the holder from the item's own subclass.
                return TeamNotiTitleViewHolder(view) as BaseNotificationViewHolder<BaseNotificationVO>
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_team_notification, parent, false
                )
                return TeamNotificationViewHolder(view, mDelegate) as BaseNotificationViewHolder<BaseNotificationVO>
            }
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        val vo = mData[position]
        // The when has no else branch and must cover every BaseNotificationVO subclass, so adding
        // one fails compilation until it is mapped here.
        return when (vo) {
            is BaseNotificationVO.NotificationHeaderVO -> {
                HEADER
            }
            is BaseNotificationVO.NotificationVO -> {
                NOTIFICATION
            }
        }
    }
}
