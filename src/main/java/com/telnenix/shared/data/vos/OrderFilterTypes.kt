package com.telnenix.shared.data.vos

/**
 * The date that the search filter ranges over; [orderFilterType] is the text that the filter
 * spinner shows (`R.array.filter_types`, in this order).
 */
enum class OrderFilterTypes(val orderFilterType: String) {
    APPOINTMENT_DATE("Appointment Date"),
    ASSIGNED_DATE("Assigned Date"),
    DUE_DATE("Due Date")
}
