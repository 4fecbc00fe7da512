/*
 * Contract for the main screen, which only receives whether unread notifications exist.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.mvp.views.BaseView

interface MainView : BaseView {
    fun hasUnReadNoti(hasUnRead: Boolean)
}
