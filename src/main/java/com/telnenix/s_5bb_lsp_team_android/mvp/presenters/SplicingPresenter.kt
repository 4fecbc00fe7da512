/*
 * Defines what the splicing screen presenter must do: bind to SplicingView, take remark item
 * actions, load splicing data by installation id, edit, delete and add remarks, and finish.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.delegates.RemarkViewHolderActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.SplicingView
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.mvp.presenters.BasePresenter

interface SplicingPresenter : BasePresenter<SplicingView>, RemarkViewHolderActionDelegate {
    fun getSplicingData(installationId: Int)

    fun editRemark(data: RemarkVO)

    fun deleteRemark(data: RemarkVO)

    fun onTapFinish()

    fun addRemark(installationId: Int, remark: String)
}
