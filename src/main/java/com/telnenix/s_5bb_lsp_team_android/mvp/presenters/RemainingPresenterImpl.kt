/*
 * Drives the remaining-orders screen the way the history presenter drives history, but over
 * loadRemainOrder and getRemainingListByName and with the page key "remaining". onUIReady runs the
 * base setup, shows a loading dialog and binds every list the returned LiveData emits.
 * onTextChangeSearch keeps the observed source in mSearchLiveData, so a new query replaces the
 * earlier observers instead of adding to them.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.mvp.views.RemainingView
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.utils.debugErrorLog

class RemainingPresenterImpl: BaseTeamPresenterImpl<RemainingView>(), RemainingPresenter {
    private var loadMoreLoading = false

    /** The list that the search shows now; its observer is removed when the query changes. */
    private var mSearchLiveData: LiveData<List<OrderVO>>? = null

    override fun onUIReady(owner: LifecycleOwner) {
        super.onUIReady(owner)
        mView.showLoadingDialog()

        mTeamOrderModel.loadRemainOrder(onSuccess = {
            mView.hideLoadingDialog()
        }, onError = {
            mView.hideLoadingDialog()
            mView.showErrorMessage(it)
        }).observe(owner, Observer {
            mView.bindOrderList(it)
        })
    }

    override fun onClickDetails(data: OrderVO) {
        mView.navigateToDetailsScreen(data.id, data.requestType)
    }

    override fun loadMore() {
        // A second load request that arrives while a page is loading is dropped, not queued.
        if (loadMoreLoading)
            return
        loadMoreLoading = true
        mTeamOrderModel.loadMoreHome("remaining", onSuccess = {
            loadMoreLoading = false
        }, onError = {
            loadMoreLoading = false
            debugErrorLog(it)
        })
    }

    override fun onTextChangeSearch(query: String, lifecycleOwner: LifecycleOwner) {

        mSearchLiveData?.removeObservers(lifecycleOwner)
        if (query.isNotEmpty()) {
            // Null emissions are skipped, so the view keeps its last filtered list.
            mTeamOrderModel.getRemainingListByName(query).also { mSearchLiveData = it }.observe(lifecycleOwner, Observer { orderList ->
                orderList?.let {
                    mView.showOrderListByName(it)
                }
            })
        } else {
            // Emptying the search field reloads the unfiltered remaining orders and surfaces only
            // errors.
            mTeamOrderModel.loadRemainOrder(onSuccess = {}, onError = {
                mView.showErrorMessage(it)
            }).also { mSearchLiveData = it }.observe(lifecycleOwner, Observer {
                mView.bindOrderList(it)
            })
        }
    }
}
