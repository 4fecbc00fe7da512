/*
 * Groups the five inventory items that an activation or repair records, each embedded under its
 * own column prefix so that one row holds every item's columns.
 */
package com.telnenix.shared.data.vos

import androidx.room.Embedded

/**
 * The inventory items used by an activation or a repair.
 */
data class ProductUsageVO(
    @Embedded(prefix = "onu_type_")
    var onuType: UsageItemVO? = null,
    @Embedded(prefix = "fiber_patch_cord_")
    var fiberPatchCord: UsageItemVO? = null,
    @Embedded(prefix = "termination_box")
    var terminationBox: UsageItemVO? = null,
    @Embedded(prefix = "fiber_cable")
    var fiberCable: UsageItemVO? = null,
    @Embedded(prefix = "onu_adapter_")
    var onuAdapter: UsageItemVO? = null
)

/**
 * One used item: its inventory id, how many were used, and its name.
 */
data class UsageItemVO(
    var id: Int = 0,
    var quantity: Int = 0,
    var name: String? = null
)
