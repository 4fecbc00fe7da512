/*
 * Save callbacks: one takes an edited RemarkVO, the other takes new remark text.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.RemarkVO

interface AddRemarkActionDelegate {
    fun onTapSave(remark: RemarkVO)
    fun onTapSave(remarkInfo: String)
}
