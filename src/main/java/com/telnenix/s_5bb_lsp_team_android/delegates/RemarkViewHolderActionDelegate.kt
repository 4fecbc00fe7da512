/*
 * Edit and delete callbacks that pass the RemarkVO of a list row.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.RemarkVO

interface RemarkViewHolderActionDelegate {
    fun onClickEdit(remark: RemarkVO)
    fun onClickDelete(remark: RemarkVO)
}
