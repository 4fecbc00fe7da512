package com.telnenix.shared.data.vos

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The repair of an on-call request: the items used, remarks and photos.
 */
@Entity(tableName = "repair")
data class RepairVO(
    @PrimaryKey
    var id: Int = 0,
    var requestId: Int = 0,
    var remarks: MutableList<RemarkVO>? = null,
    @Embedded(prefix = "product_usage_")
    var productUsage: ProductUsageVO? = null,
    var createdAt: String = "",
    var images: MutableList<ImageVO>? = null
)
