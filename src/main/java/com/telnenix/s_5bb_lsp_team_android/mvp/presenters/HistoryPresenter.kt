/*
 * Contract for the order history screen. It adds paging and a name search, observed under a given
 * lifecycle owner, to the base and card-details roles.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner

import com.telnenix.s_5bb_lsp_team_android.delegates.CardDetailsActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.HistoryView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface HistoryPresenter: BasePresenter<HistoryView>, CardDetailsActionDelegate {

    fun loadMore()
    fun onTextChangeSearch(query: String, lifecycleOwner: LifecycleOwner)
}
