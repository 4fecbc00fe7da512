/*
 * Contract for the cabling step screen: loading its remarks, adding, editing and deleting them,
 * and finishing the step; it also receives row taps through RemarkViewHolderActionDelegate.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.delegates.RemarkViewHolderActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.CablingView
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.mvp.presenters.BasePresenter

interface CablingPresenter : BasePresenter<CablingView>, RemarkViewHolderActionDelegate {

    fun getCablingData(installationId: Int)

    fun addRemark(installationId: Int, remark: String)

    fun onTapFinish()

    fun editRemark(data: RemarkVO)

    fun deleteRemark(data: RemarkVO)
}
