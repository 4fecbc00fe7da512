package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.delegates.PassFailActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.SurveyView
import com.telnenix.shared.mvp.presenters.BasePresenter

/**
 * Pass, fail and undo taps arrive through PassFailActionDelegate. The implementation needs
 * getSurveyData called first.
 */
interface SurveyPresenter : BasePresenter<SurveyView>, PassFailActionDelegate {

    fun getSurveyData(installationId: Int)

    fun onTapFinish()
}
