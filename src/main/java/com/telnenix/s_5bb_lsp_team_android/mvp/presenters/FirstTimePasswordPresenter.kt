/*
 * Contract for the first-time password screen, which passes the entered password to
 * onTapChangePassword.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.mvp.views.FirstTimePasswordView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface FirstTimePasswordPresenter : BasePresenter<FirstTimePasswordView> {

    fun onTapChangePassword(password: String)
}
