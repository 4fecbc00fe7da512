package com.telnenix.shared.data.vos

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The OLT, FDT, FAT and FAT port records of the local OLT database. An activation embeds the chosen
 * ones under the same column names.
 */
@Entity(tableName = "olt")
data class OLTVO(
    @PrimaryKey
    var id: Int = 0,
    var name: String? = null
) {
    @Ignore
    var fdtList: List<FDTVO>? = null
}

@Entity(tableName = "fdt")
data class FDTVO(
    @PrimaryKey
    var id: Int = 0,
    var name: String? = null,
    @ColumnInfo(name = "olt_id")
    var oltId: Int = 0,
    var availablePort: Int = 0
) {
    @Ignore
    var fatList: MutableList<FATVO>? = null

    /**
     * The FATs for the spinner, after a first "Select FAT" entry whose id 0 means none is chosen.
     */
    val FATWithHeader: List<FATVO>
        get() = listOf(FATVO(name = "Select FAT")) + fatList.orEmpty()
}

@Entity(tableName = "fat")
data class FATVO(
    @PrimaryKey
    var id: Int = 0,
    var name: String? = null,
    @ColumnInfo(name = "fdt_id")
    var fdtId: Int = 0,
    var availablePort: Int = 0
) {
    @Ignore
    var fatPortList: MutableList<FATPortVO>? = null

    /**
     * The ports for the spinner, after a first "Select FAT Port" entry with id 0.
     */
    val FATPortWithHeader: List<FATPortVO>
        get() = listOf(FATPortVO(name = "Select FAT Port")) + fatPortList.orEmpty()
}

@Entity(tableName = "fatPort")
data class FATPortVO(
    @PrimaryKey
    var id: Int = 0,
    var name: String? = null,
    var status: String? = null,
    @ColumnInfo(name = "fat_id")
    var fatId: Int = 0
)
