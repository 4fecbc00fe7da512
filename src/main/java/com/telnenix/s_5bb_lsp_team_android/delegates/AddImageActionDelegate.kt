/*
 * Callback for a tap on an add-image control; it takes no arguments.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

interface AddImageActionDelegate {
    fun onClickAddImage()
}
