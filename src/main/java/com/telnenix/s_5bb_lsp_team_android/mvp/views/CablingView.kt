/*
 * Contract for a cabling step screen: it shows one remark in a dialog, binds the full remark list,
 * moves on to the next step and reports whether the step is done.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.mvp.views.BaseView

interface CablingView : BaseView {
    fun showRemarkDialog(remark: RemarkVO)

    fun bindData(remarks: List<RemarkVO>)

    fun navigateToNext()

    fun isCompleted(): Boolean
}
