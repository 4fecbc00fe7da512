/*
 * Callback that passes the NotificationVO that was tapped.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.BaseNotificationVO

interface TeamNotificationActionDelegate {
    fun onClickNoti(data: BaseNotificationVO.NotificationVO)
}
