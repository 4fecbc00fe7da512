package com.telnenix.shared.data.vos

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The ONU activation step of an installation as the server stores it.
 */
@Entity(tableName = "onu_activation")
data class ONUActivationVO(
    @PrimaryKey
    var id: Int = 0,
    var installationId: Int = 0,
    @ColumnInfo(name = "PPOEUsername")
    var pPOEUsername: String? = null,
    @ColumnInfo(name = "PPOEPassword")
    var pPOEPassword: String? = null,
    @ColumnInfo(name = "oDNSN")
    var odnsn: String? = null,
    var images: MutableList<ImageVO> = mutableListOf(),
    var remarks: MutableList<RemarkVO> = mutableListOf(),
    @Embedded(prefix = "olt_")
    var olt: OLTVO? = null,
    @Embedded(prefix = "fdt_")
    var fdt: FDTVO? = null,
    @Embedded(prefix = "fat_")
    var fat: FATVO? = null,
    @Embedded(prefix = "fat_port_")
    var fatPort: FATPortVO? = null,
    @Embedded(prefix = "product_usage_")
    var productUsage: ProductUsageVO? = null
)
