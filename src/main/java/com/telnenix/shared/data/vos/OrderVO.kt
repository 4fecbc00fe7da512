package com.telnenix.shared.data.vos

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * An order as the lists show it. One order can stand in several lists, so the key is the id with
 * the list's type ([orderType], set by the app) and the request type.
 */
@Entity(tableName = "orders", primaryKeys = ["id", "order_type", "request_type"])
data class OrderVO(
    var id: Int = 0,
    var customerId: String = "",
    var customerName: String = "",
    var dueDate: String? = null,
    var address: String? = null,
    var completeAtByLSP: String? = null,
    var completeAtBy5BB: String? = null,
    var remark: String? = null,
    var orderStatus: String? = null,
    @ColumnInfo(name = "order_type")
    var orderType: String = "",
    @ColumnInfo(name = "request_type")
    var requestType: String = "",
    @Embedded(prefix = "customer_type_")
    var customerType: CustomerTypeVO? = null,
    @Embedded(prefix = "step_")
    var installationStep: StepVO? = null,
    @Embedded(prefix = "priority_")
    var priorityLevel: PriorityVO? = null,
    @Embedded(prefix = "customer_info_")
    var customerInfoVO: CustomerInfoVO? = null
)
