/*
 * Contract for the completed-orders screen: it binds the order list, shows a list filtered by
 * name, and opens details for an order by its id and request type.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.mvp.views.BaseView

interface CompleteView : BaseView {

    fun bindOrderList(data: List<OrderVO>)

    fun showOrderListByName(data: List<OrderVO>)

    fun navigateToDetailsScreen(orderId: Int, requestType: String)

}
