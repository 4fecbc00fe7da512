/*
 * Contract for the login screen, which routes either to first-time password change or to the main
 * screen.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.mvp.views.BaseView

interface LSPTeamLoginView : BaseView {
    fun navigateToChangeFirstTimePassword()
    fun navigateToMain()
}
