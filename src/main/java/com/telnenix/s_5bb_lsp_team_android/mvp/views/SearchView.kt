/*
 * Contract for the search screen: it binds orders and name-filtered results, shows and hides the
 * filter panel and its result summary, and resets filters. It also opens order details.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.mvp.views.BaseView

interface SearchView : BaseView {
    fun bindOrderList(data: List<OrderVO>)

    fun showOrderListByName(data: List<OrderVO>)

    fun showFilterOptions()

    fun hideFilterOptions()

    fun showFilterResultInfo()

    fun hideFilterResultInfo()

    fun resetFilterData()

    fun navigateToDetailsScreen(orderId: Int, requestType: String)

    /**
     * Passes the chosen filter type and the date range as strings, so parsing them is left to the
     * implementer.
     */
    fun showFilterData(filterType: String, filterFromDate: String, filterToDate: String)
}
