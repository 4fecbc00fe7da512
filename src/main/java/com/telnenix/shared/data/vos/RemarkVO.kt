package com.telnenix.shared.data.vos

/**
 * A remark on a step, a survey check or a repair. Lists of remarks are stored as JSON text
 * through [com.telnenix.shared.typeconverters.RemarkVOTypeConverter].
 */
data class RemarkVO(
    var id: Int = 0,
    var name: String = "",
    var createdAt: String? = null,
    var updatedAt: String? = null
)
