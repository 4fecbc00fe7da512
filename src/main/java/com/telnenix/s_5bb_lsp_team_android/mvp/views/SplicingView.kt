/*
 * Contract for a splicing step screen with the same shape as cabling: remark dialog, remark list,
 * next step and completion check.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.mvp.views.BaseView

interface SplicingView : BaseView {
    fun showRemarkDialog(remark: RemarkVO)

    fun bindData(remarks: List<RemarkVO>)

    fun navigateToNext()

    fun isCompleted(): Boolean
}
