/*
 * Declares the profile screen's presenter, which adds a logout action to the base presenter.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamProfileView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface TeamProfilePresenter : BasePresenter<TeamProfileView> {
    fun onTapLogout()
}
