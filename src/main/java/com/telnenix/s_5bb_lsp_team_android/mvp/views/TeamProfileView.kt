package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.TeamProfileVO
import com.telnenix.shared.mvp.views.BaseView

interface TeamProfileView : BaseView {
    fun navigateToLogin()
    /**
     * TeamProfileVO is also a Room entity in LSPTeamDatabase.
     */
    fun bindProfile(data:TeamProfileVO)
}
