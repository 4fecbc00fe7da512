/*
 * LSPVO holds only an integer id, which defaults to zero.
 */
package com.telnenix.s_5bb_lsp_team_android.data.vos

data class LSPVO(
    val id: Int = 0,
)
