/*
 * Contract for the ONU activation screen. It extends the base presenter with the remark,
 * image-deletion, router, FPC and ONU-adapter delegates and the OLT and FDT search dialog
 * delegates, so one implementation can be handed to each of those as its callback. The methods
 * declared here cover loading, images, remarks, choosing a FAT and its port, and storing the
 * result.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import android.net.Uri

import com.telnenix.s_5bb_lsp_team_android.delegates.DeleteImageActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.RemarkViewHolderActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectFPCActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectONUAdapterActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectRouterActionDelegate
import com.telnenix.s_5bb_lsp_team_android.dialogs.FDTSearchDialog
import com.telnenix.s_5bb_lsp_team_android.dialogs.OLTSearchDialog
import com.telnenix.s_5bb_lsp_team_android.mvp.views.ONUActivationView
import com.telnenix.shared.data.vos.FATPortVO
import com.telnenix.shared.data.vos.FATVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.mvp.presenters.BasePresenter

interface ONUActivationPresenter: BasePresenter<ONUActivationView>, RemarkViewHolderActionDelegate, DeleteImageActionDelegate,
    SelectRouterActionDelegate, SelectFPCActionDelegate, SelectONUAdapterActionDelegate, OLTSearchDialog.OLTSearchDelegate,
    FDTSearchDialog.FDTSearchDelegate {
    fun onStop()
    /**
     * Takes the same id and request type pair that the order lists pass to
     * navigateToDetailsScreen.
     */
    fun getActivationData(installationId: Int, requestType: String)
    fun onTapFinish()
    fun storeActivation(routerSerialNo: String, fiberCableLength: String)
    fun addImage(data: Uri)
    fun addRemark(remarkInfo: String)
    fun onSelectedFAT(data: FATVO)
    fun onSelectedFATPort(data: FATPortVO)
    fun deleteRemark(data: RemarkVO)
    fun editRemark(data: RemarkVO)
}
