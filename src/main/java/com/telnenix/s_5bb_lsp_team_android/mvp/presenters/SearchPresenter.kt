/*
 * Defines what the search screen presenter must do: bind to SearchView, open order details through
 * CardDetailsActionDelegate, and react to query text, paging, refresh, filter type, date range and
 * clearing the filter.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner

import com.telnenix.s_5bb_lsp_team_android.delegates.CardDetailsActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.SearchView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface SearchPresenter : BasePresenter<SearchView>,
    CardDetailsActionDelegate{
    fun onSearchUiReady()
    fun onTextChangeSearch(s: String)
    fun onListEndReached()
    fun onRefresh(owner: LifecycleOwner)
    fun onFilterTypeChosen(filterType: String)
    fun onFromDateChosen(fromDate: String)
    fun onToDateChosen(toDate: String)
    fun onTapClearFilter()
}
