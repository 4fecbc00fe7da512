/*
 * Callback that passes the ImageVO whose delete control was tapped.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.shared.data.vos.ImageVO

interface DeleteImageActionDelegate {
    fun onClickDelete(data: ImageVO)
}
