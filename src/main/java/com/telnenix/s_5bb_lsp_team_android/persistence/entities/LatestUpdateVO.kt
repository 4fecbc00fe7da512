package com.telnenix.s_5bb_lsp_team_android.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The date ("yyyy-MM-dd HH:mm:ss") up to which the shipped OLT list is current.
 */
@Entity(tableName = "latest_update")
data class LatestUpdateVO(
    @PrimaryKey
    @ColumnInfo(name = "get_date")
    val getDate: String
)
