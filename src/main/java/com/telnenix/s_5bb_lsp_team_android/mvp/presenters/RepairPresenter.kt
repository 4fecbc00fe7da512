/*
 * Defines what the repair screen presenter must do. It binds to RepairView through BasePresenter
 * and, through its parent interfaces, also takes remark item actions, router, FPC, TB and ONU
 * adapter selections, and image deletion. Its own methods load repair data for an order id, add a
 * picked image Uri, store the repair, manage remarks and finish.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import android.net.Uri

import com.telnenix.s_5bb_lsp_team_android.delegates.DeleteImageActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.RemarkViewHolderActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectFPCActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectONUAdapterActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectRouterActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectTBActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.RepairView
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.mvp.presenters.BasePresenter

interface RepairPresenter : BasePresenter<RepairView>,
    RemarkViewHolderActionDelegate,
    SelectRouterActionDelegate,
    SelectFPCActionDelegate,
    SelectTBActionDelegate,
    SelectONUAdapterActionDelegate,
    DeleteImageActionDelegate {

    fun addImage(data: Uri)

    fun getRepairData(orderId: Int)

    /**
     * The fiber cable length arrives as raw text, so turning it into a number is left to the
     * implementation.
     */
    fun storeRepair(fiberCableLength : String)

    fun editRemark(data: RemarkVO)

    fun deleteRemark(data: RemarkVO)

    fun onClickFinish()
    fun addRemark(remarkInfo: String)
}
