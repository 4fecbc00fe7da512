/*
 * Drives the order history screen from the inherited order model's LiveData. onUIReady loads
 * history under a loading dialog and binds each list it emits. loadMore pages with a guard flag,
 * so only one page request runs at a time. onTextChangeSearch switches the observed LiveData
 * between a name filter and the full history, and keeps a reference to it so the earlier source
 * stops reaching the view.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.mvp.views.HistoryView
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.utils.debugErrorLog

class HistoryPresenterImpl: BaseTeamPresenterImpl<HistoryView>(), HistoryPresenter {

    /**
     * Set while a page request is in flight and cleared in both callbacks.
     */
    private var loadMoreLoading = false

    /** The list that the search shows now; its observer is removed when the query changes. */
    private var mSearchLiveData: LiveData<List<OrderVO>>? = null

    override fun onUIReady(owner: LifecycleOwner) {
        mView.showLoadingDialog()
        mTeamOrderModel.loadOrderHistory(onSuccess = {
            mView.hideLoadingDialog()
        }, onError = {
            mView.hideLoadingDialog()
            mView.showErrorMessage(it)
        }).observe(owner, Observer {
            mView.bindOrderList(it)
        })
    }

    override fun loadMore() {
        if (loadMoreLoading)
            return
        loadMoreLoading = true
        mTeamOrderModel.loadMoreHome("history", onSuccess = {
            loadMoreLoading = false
        }, onError = {
            loadMoreLoading = false
            debugErrorLog(it)
        })
    }

    override fun onTextChangeSearch(query: String, lifecycleOwner: LifecycleOwner) {
        // Detach the previous source first, or an older query's results could overwrite the new
        // ones.
        mSearchLiveData?.removeObservers(lifecycleOwner)
        if (query.isNotEmpty()) {
            mTeamOrderModel.getHistoryListByName(query).also { mSearchLiveData = it }.observe(lifecycleOwner, Observer { orderList ->
                orderList?.let {
                    mView.showOrderListByName(it)
                }
            })
        } else {
            // An empty query restores the full list without a loading dialog, so success needs no
            // action.
            mTeamOrderModel.loadOrderHistory(onSuccess = {}, onError = {
                mView.showErrorMessage(it)
            }).also { mSearchLiveData = it }.observe(lifecycleOwner, Observer {
                mView.bindOrderList(it)
            })
        }
    }

    override fun onClickDetails(data: OrderVO) {
        mView.navigateToDetailsScreen(data.id, data.requestType)
    }
}
