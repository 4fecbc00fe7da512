/*
 * Contract for the repair screen. It binds the repair record, images and four inventory lists (ONU
 * adapters, ONUs, termination boxes, fibre patch cords) and shows a remark dialog. It has two
 * separate completion callbacks, one for the on-call store and one for the step store, so callers
 * choose which outcome to signal.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import android.content.Context
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.RepairVO
import com.telnenix.shared.mvp.views.BaseView

interface RepairView : BaseView {
    fun bindData(data: RepairVO)

    fun bindONUAdapter(data: List<InventoryItemVO>)

    fun bindONU(data: List<InventoryItemVO>)

    fun bindTerminationBox(data: List<InventoryItemVO>)

    fun bindFPC(data: List<InventoryItemVO>)

    fun completeOnCallStore()

    fun completeStepStore()

    fun bindImages(imageList: List<ImageVO>)

    fun showRemarkDialog(remark: RemarkVO)

    /**
     * Supplies a Context to callers that need one without depending on the concrete screen.
     */
    fun getContext(): Context
}
