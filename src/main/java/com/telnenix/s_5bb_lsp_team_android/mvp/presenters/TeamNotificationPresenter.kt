package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.delegates.TeamNotificationActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamNotificationView
import com.telnenix.shared.mvp.presenters.BasePresenter

/**
 * Actions on notification items arrive through TeamNotificationActionDelegate.
 */
interface TeamNotificationPresenter : BasePresenter<TeamNotificationView>, TeamNotificationActionDelegate {

    fun loadMore()

}
