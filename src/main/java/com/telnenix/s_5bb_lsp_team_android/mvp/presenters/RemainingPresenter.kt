/*
 * Contract for the remaining-orders screen, shaped like the history one: card-details clicks,
 * paging via loadMore, and a name search observed under a given lifecycle owner.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner

import com.telnenix.s_5bb_lsp_team_android.delegates.CardDetailsActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.views.RemainingView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface RemainingPresenter: BasePresenter<RemainingView>, CardDetailsActionDelegate {
    fun loadMore()
    fun onTextChangeSearch(query: String, lifecycleOwner: LifecycleOwner)
}
