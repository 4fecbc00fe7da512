/*
 * Drives the team order search screen by keeping the query, filter type and date range in fields
 * and choosing between a plain text search and a date-range filter through mTeamOrderModel. A
 * change to the text, the filter type or either date first updates its field. The date filter then
 * runs only when both dates are set; otherwise a text change falls back to a plain search or an
 * empty list. mSearchResult holds the latest results: each search or filter replaces it, and page
 * loads at the end of the list add to it. Clearing the filter resets the fields and the view, then
 * replays the stored query.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner

import com.telnenix.s_5bb_lsp_team_android.mvp.views.SearchView
import com.telnenix.shared.data.vos.OrderFilterTypes
import com.telnenix.shared.data.vos.OrderVO

class SearchPresenterImpl : BaseTeamPresenterImpl<SearchView>(),
    SearchPresenter {

    /**
     * Because onListEndReached appends here without checking the mode, a page load after a filter
     * adds to the filtered results.
     */
    private var mSearchResult = mutableListOf<OrderVO>()
    private var mSearchQuery = ""
    /**
     * Defaults to appointment date, and resetFilterData sets it back to this value.
     */
    private var mFilterType = OrderFilterTypes.APPOINTMENT_DATE.orderFilterType
    /**
     * An empty string means no date has been chosen for either bound.
     */
    private var mFromDate = ""
    private var mToDate = ""

    override fun onSearchUiReady() {

    }

    /**
     * With both dates set, text edits re-run the date filter with the new query, even an empty
     * one; otherwise a non-empty query does a plain search and an empty one clears the list.
     */
    override fun onTextChangeSearch(s: String) {
        mSearchQuery = s
        if (s.isNotEmpty()) {
            if (mFromDate.isNotEmpty() && mToDate.isNotEmpty()) {
                filterOrdersAccordingToFilterType()
            } else {
                searchForTeamOrders(s)
            }

        } else {
            if (mFromDate.isNotEmpty() && mToDate.isNotEmpty()) {
                filterOrdersAccordingToFilterType()
            } else {
                mView.bindOrderList(mutableListOf())
            }

        }
    }

    /**
     * Only clears presenter state and the view's filter widgets without reloading, which is why
     * onTapClearFilter replays the query afterwards.
     */
    private fun resetFilterData() {
        mFilterType = OrderFilterTypes.APPOINTMENT_DATE.orderFilterType
        mFromDate = ""
        mToDate = ""
        mView.resetFilterData()
    }

    /**
     * Unlike the date filter, this shows no loading dialog; on success it brings back the filter
     * options and hides any filter result info.
     */
    private fun searchForTeamOrders(s: String) {
        mTeamOrderModel.searchTeamOrders(
            s,
            {
                mSearchResult = it.toMutableList()
                showFilterOptionsAndHideFilterInfo()
                mView.bindOrderList(mSearchResult)
            },
            {
                mView.showErrorMessage(it)
            }
        )
    }

    override fun onClickDetails(data: OrderVO) {
        mView.navigateToDetailsScreen(data.id, data.requestType)
    }

    /**
     * Adds the next page to whatever mSearchResult holds and rebinds the whole list.
     */
    override fun onListEndReached() {
        mTeamOrderModel.loadMoreSearchTeamOrders(
            {
                mSearchResult.addAll(it)
                mView.bindOrderList(mSearchResult)
            },
            {
                mView.showErrorMessage(it)
            }
        )
    }

    override fun onRefresh(owner: LifecycleOwner) {

    }

    override fun onFilterTypeChosen(filterType: String) {
        mFilterType = filterType
        filterOrdersIfFromDateAndToDatesAreNotEmpty()

    }

    override fun onFromDateChosen(fromDate: String) {
        mFromDate = fromDate
        filterOrdersIfFromDateAndToDatesAreNotEmpty()

    }

    override fun onToDateChosen(toDate: String) {
        mToDate = toDate
        filterOrdersIfFromDateAndToDatesAreNotEmpty()
    }

    override fun onTapClearFilter() {
        resetFilterData()
        // The dates are now empty, so replaying the stored query ends in a plain search or an
        // empty list.
        onTextChangeSearch(mSearchQuery)
    }

    /**
     * Choosing only one date just stores it; nothing loads until the other date is also set.
     */
    private fun filterOrdersIfFromDateAndToDatesAreNotEmpty() {
        if (mToDate.isNotEmpty() && mFromDate.isNotEmpty()) {
            filterOrdersAccordingToFilterType()
        }
    }

    /**
     * The model takes the query and then three from/to pairs; only the pair that matches
     * mFilterType gets the dates, and the other pairs get empty strings.
     */
    private fun filterOrdersAccordingToFilterType() {
        mView.showLoadingDialog()
        if (mFilterType == OrderFilterTypes.APPOINTMENT_DATE.orderFilterType) {
            mTeamOrderModel.filterTeamOrders(
                mSearchQuery,
                mFromDate,
                mToDate,
                "",
                "",
                "",
                "",
                {
                    mView.hideLoadingDialog()
                    showFilterResultInfoAndHideFilterOptions()
                    mView.showFilterData(mFilterType, mFromDate, mToDate)
                    mSearchResult = it.toMutableList()
                    // distinct() drops repeated entries, as judged by OrderVO equality, only in
                    // the bound copy; mSearchResult keeps them.
                    mView.bindOrderList(mSearchResult.distinct().toMutableList())
                },
                {
                    mView.hideLoadingDialog()
                    mView.showErrorMessage(it)
                }
            )

        } else if (mFilterType == OrderFilterTypes.ASSIGNED_DATE.orderFilterType) {
            mTeamOrderModel.filterTeamOrders(
                mSearchQuery,
                "",
                "",
                mFromDate,
                mToDate,
                "",
                "",
                {
                    mView.hideLoadingDialog()
                    showFilterResultInfoAndHideFilterOptions()
                    mView.showFilterData(mFilterType, mFromDate, mToDate)
                    mSearchResult = it.toMutableList()
                    mView.bindOrderList(mSearchResult.distinct().toMutableList())
                },
                {
                    mView.hideLoadingDialog()
                    mView.showErrorMessage(it)
                }
            )

        } else {
            mTeamOrderModel.filterTeamOrders(
                mSearchQuery,
                "",
                "",
                "",
                "",
                mFromDate,
                mToDate,
                {
                    mView.hideLoadingDialog()
                    showFilterResultInfoAndHideFilterOptions()
                    mView.showFilterData(mFilterType, mFromDate, mToDate)
                    mSearchResult = it.toMutableList()
                    mView.bindOrderList(mSearchResult.distinct().toMutableList())
                },
                {
                    mView.hideLoadingDialog()
                    mView.showErrorMessage(it)
                }
            )

        }
    }

    private fun showFilterOptionsAndHideFilterInfo() {
        mView.showFilterOptions()
        mView.hideFilterResultInfo()
    }

    private fun showFilterResultInfoAndHideFilterOptions() {
        mView.hideFilterOptions()
        mView.showFilterResultInfo()
    }

}
