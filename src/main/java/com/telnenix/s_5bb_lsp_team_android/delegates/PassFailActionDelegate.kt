/*
 * Survey-step callbacks: pass, fail, undo and add-remark take a step id, while edit and delete
 * take an issue name and a RemarkVO, plus error display.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.RemarkVO

interface PassFailActionDelegate {

    fun onTapPass(surveyStepId: Int)
    fun onTapFail(surveyStepId: Int)
    fun onTapUndo(surveyStepId: Int)
    fun addRemark(surveyStepId: Int, remarkInfo: String)
    fun editRemark(surveyIssueName: String, remark: RemarkVO)
    fun deleteRemark(surveyIssueName: String, remark: RemarkVO)
    fun showErrorMessage(msg: String)
}
