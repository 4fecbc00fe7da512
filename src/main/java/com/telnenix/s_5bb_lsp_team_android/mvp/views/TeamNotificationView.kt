/*
 * Contract for the notification screen: it binds a mixed list of notification items and opens
 * request details for a tapped one.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.mvp.views.BaseView

interface TeamNotificationView : BaseView {

    fun bindNotiList(data: List<BaseNotificationVO>)

    /**
     * Takes only the NotificationVO subtype, so other BaseNotificationVO items cannot be sent
     * here.
     */
    fun navigateToRequestDetails(data: BaseNotificationVO.NotificationVO)

}
