/*
 * Contract for the remaining-orders screen: it binds orders, shows a name-filtered list and opens
 * order details by id and request type.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.mvp.views.BaseView

interface RemainingView : BaseView {

    fun bindOrderList(data: List<OrderVO>)

    fun showOrderListByName(data: List<OrderVO>)

    fun navigateToDetailsScreen(orderId: Int, requestType: String)

}
