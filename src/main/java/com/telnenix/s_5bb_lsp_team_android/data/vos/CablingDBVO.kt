package com.telnenix.s_5bb_lsp_team_android.data.vos

import com.telnenix.shared.data.vos.RemarkVO

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. A fresh
 * instance has installationId 0 and no remarks.
 */
data class CablingDBVO(
    var installationId : Int = 0,
    var remarkList: List<RemarkVO> = listOf()
)
