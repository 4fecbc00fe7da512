/*
 * Contract for the survey step screen: it binds the survey record, advances and reports
 * completion.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.SurveyVO
import com.telnenix.shared.mvp.views.BaseView

interface SurveyView : BaseView {

    fun bindData(data: SurveyVO)

    fun navigateToNext()

    fun isCompleted(): Boolean
}
