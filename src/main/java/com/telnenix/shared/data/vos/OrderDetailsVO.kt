package com.telnenix.shared.data.vos

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One order with everything the details screen shows.
 */
@Entity(tableName = "order_details")
data class OrderDetailsVO(
    @PrimaryKey
    var id: Int = 0,
    var customerId: String = "",
    var previousAddress: String? = null,
    var address: String? = null,
    var plan: String? = null,
    var promo: String? = null,
    var type: String? = null,
    var dueDate: String? = null,
    var completeAtByLSP: String? = null,
    var completeAtBy5BBLSP: String? = null,
    @ColumnInfo(name = "isComplete")
    @SerializedName("isComplete")
    var complete: Int = 0,
    var remark: String? = null,
    var township: String? = null,
    @ColumnInfo(name = "request_type")
    var requestType: String = "",
    @ColumnInfo(name = "appointment_date")
    var appointMentDate: String? = null,
    @Embedded(prefix = "customer_type_")
    var customerType: CustomerTypeVO? = null,
    @Embedded(prefix = "installation_step_")
    var installationStepVO: StepVO? = null,
    @Embedded(prefix = "priority_")
    var priorityVO: PriorityVO? = null,
    @Embedded(prefix = "estimated_issue_")
    var estimatedIssueVO: EstimatedIssueVO? = null,
    @Embedded(prefix = "customer_info_")
    var customerInfo: CustomerInfoVO? = null
)
