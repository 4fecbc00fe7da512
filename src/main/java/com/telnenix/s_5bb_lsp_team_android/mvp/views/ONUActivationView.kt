/*
 * Contract for the ONU activation screen. It binds the activation record, the inventory lists
 * (patch cords, ONU adapters, routers), remarks and images. It fills a chain of network selections
 * from OLT through FDT and FAT to FAT port, each with a bind method for its options and a select
 * callback for the chosen item. It also shows success and finishes the installation.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import android.content.Context
import com.telnenix.shared.data.vos.FATPortVO
import com.telnenix.shared.data.vos.FATVO
import com.telnenix.shared.data.vos.FDTVO
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.data.vos.OLTVO
import com.telnenix.shared.data.vos.ONUActivationVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.mvp.views.BaseView

interface ONUActivationView : BaseView {
    fun showSuccessDialog(msg: String)

    fun bindData(data: ONUActivationVO)

    fun bindFibrePatchCord(data: List<InventoryItemVO>)

    fun bindONUAdapter(data: List<InventoryItemVO>)

    fun bindRouters(data: List<InventoryItemVO>)

    fun bindOLTList(data: List<OLTVO>)

    fun bindFDTList(data: List<FDTVO>)

    fun bindFATSpinner(data: List<FATVO>)

    fun bindFATPortSpinner(data: List<FATPortVO>)

    fun onSelectOLT(data: OLTVO)

    fun onSelectFDT(data: FDTVO)

    fun onSelectFAT(data: FATVO)

    fun onSelectFATPort(data: FATPortVO)

    fun bindRemarks(data: List<RemarkVO>)

    /**
     * Unlike the other remark dialogs, this one accepts null, so implementers must handle a
     * missing remark.
     */
    fun showRemarkDialog(remark: RemarkVO?)

    /**
     * True means a router serial number is not required, so the flag is inverted relative to
     * showing the field.
     */
    fun showOrHideRouterSerialNo(notRequired: Boolean)

    fun finishInstallation()

    fun bindImages(imageList: List<ImageVO>)

    /**
     * Gives callers a Context without holding a reference to the screen itself.
     */
    fun getAppContext(): Context

    /**
     * Returns the request type the screen was opened with, so callers can branch on it without
     * storing it.
     */
    fun getRequestType(): String
}
