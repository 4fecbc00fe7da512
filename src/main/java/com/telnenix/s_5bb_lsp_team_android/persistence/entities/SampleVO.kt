/*
 * Room entity for the sample table, with an id primary key and a description column.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sample")
data class SampleVO(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "description")
    val description: String
)
