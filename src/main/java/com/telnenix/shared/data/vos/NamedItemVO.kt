package com.telnenix.shared.data.vos

/**
 * The small named records that orders embed: customer type, priority, installation step and
 * estimated issue. Each is stored under its own column prefix.
 */
data class CustomerTypeVO(
    var id: Int? = null,
    var name: String? = null
)

data class PriorityVO(
    var id: Int? = null,
    var name: String? = null
)

data class StepVO(
    var id: Int? = null,
    var name: String? = null
)

data class EstimatedIssueVO(
    var id: Int? = null,
    var name: String? = null
)
