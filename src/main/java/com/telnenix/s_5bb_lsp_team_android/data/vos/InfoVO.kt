/*
 * Name and value pair, with extension functions that build fixed single-entry info lists.
 */
package com.telnenix.s_5bb_lsp_team_android.data.vos

data class InfoVO(
    val name: String,
    val value: String
)

/**
 * The receiver is never read; each call builds a fresh list holding one fixed name entry.
 */
fun InfoVO.getCustomerInfo(): List<InfoVO> {
    val list : MutableList<InfoVO> = mutableListOf()
    list.add(
        InfoVO(
        name = "name",
        value = "Alex Sample",
    ))

    return list.toList()
}

/**
 * Same as getCustomerInfo: the receiver is unused and one fixed name entry is returned.
 */
fun InfoVO.getOrderInfo(): List<InfoVO> {
    val list : MutableList<InfoVO> = mutableListOf()
    list.add(
        InfoVO(
            name = "name",
            value = "Alex Sample",
        ))

    return list.toList()
}
