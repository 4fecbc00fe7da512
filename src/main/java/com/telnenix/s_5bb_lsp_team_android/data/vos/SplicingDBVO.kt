/*
 * Room entity for the splicing table, keyed by installationId, storing one list of remarks per
 * installation.
 */
package com.telnenix.s_5bb_lsp_team_android.data.vos

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.telnenix.shared.data.vos.RemarkVO

@Entity(tableName = "splicing")
data class SplicingDBVO(
    @PrimaryKey
    var installationId : Int = 0,
    var remarkList: List<RemarkVO> = listOf()
)
