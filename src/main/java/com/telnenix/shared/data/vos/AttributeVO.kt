package com.telnenix.shared.data.vos

/**
 * One name/value row of the details screen's customer-info and order-info lists.
 */
data class AttributeVO(
    val name: String? = null,
    val value: String = ""
)

/** The customer rows of an order's details; empty values are left out. */
fun toCustomerInfoList(data: OrderDetailsVO): List<AttributeVO> = listOfPresent(
    "Name" to data.customerInfo?.userName,
    "Account No" to data.customerInfo?.customerAccountNo,
    "Phone" to data.customerInfo?.rmn,
    "PPPoE Username" to data.customerInfo?.ppoeUserName,
    "Address" to (data.address ?: data.customerInfo?.address)
)

/** The order rows of an order's details; empty values are left out. */
fun toOrderInfoList(data: OrderDetailsVO): List<AttributeVO> = listOfPresent(
    "Type" to data.type,
    "Plan" to data.plan,
    "Promo" to data.promo,
    "Township" to data.township,
    "Previous Address" to data.previousAddress
)

private fun listOfPresent(vararg rows: Pair<String, String?>): List<AttributeVO> =
    rows.filter { !it.second.isNullOrEmpty() }.map { AttributeVO(it.first, it.second!!) }
