package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.mvp.views.MainView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface TeamMainPresenter : BasePresenter<MainView> {

    /**
     * Called on resume so the unread-notification flag is refreshed each time.
     */
    fun onResume()
}
