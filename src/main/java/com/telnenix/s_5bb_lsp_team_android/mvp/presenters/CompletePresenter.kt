/*
 * Contract for the completed-orders list: it opens an order's details via
 * CardDetailsActionDelegate, filters the list by a search query, and loads further pages.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner

import com.telnenix.s_5bb_lsp_team_android.delegates.CardDetailsActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.CompleteView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface CompletePresenter :
        BasePresenter<CompleteView>,
        CardDetailsActionDelegate {

    fun onTextChangeSearch(query: String, lifecycleOwner: LifecycleOwner)

    fun loadMore()
}
