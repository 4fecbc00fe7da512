/*
 * Contract for the first-time password screen, which can only navigate back to login.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.mvp.views.BaseView

interface FirstTimePasswordView : BaseView {
    fun navigateToLogin()

}
