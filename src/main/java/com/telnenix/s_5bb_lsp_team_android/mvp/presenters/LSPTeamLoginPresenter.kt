/*
 * Contract for the team login screen, adding one login action that takes a phone number and
 * password.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.mvp.views.LSPTeamLoginView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface LSPTeamLoginPresenter: BasePresenter<LSPTeamLoginView> {

    fun onTapLogin(phoneNumber: String, password: String)

}
