/*
 * Presents completed orders. onUIReady loads the list and binds it, loadMore fetches the next page
 * under a single in-flight flag, and onTextChangeSearch swaps the observed LiveData for each
 * query. mSearchLiveData links successive searches, since each call drops the observers of the
 * previous source before adding a new one.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.mvp.views.CompleteView
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.utils.debugErrorLog

class CompletePresenterImpl : BaseTeamPresenterImpl<CompleteView>(),
        CompletePresenter {

    /**
     * True while a load-more request is running; both callbacks clear it, so a repeat call in
     * between returns at once.
     */
    private var loadMoreLoading = false

    /** The list that the search shows now; its observer is removed when the query changes. */
    private var mSearchLiveData: LiveData<List<OrderVO>>? = null

    override fun onUIReady(owner: LifecycleOwner) {
        mView.showLoadingDialog()
        mTeamOrderModel.loadCompleteOrder(
                onSuccess = { mView.hideLoadingDialog() },
                onError = {
                    mView.hideLoadingDialog()
                    mView.showErrorMessage(it)
                })
                .observe(owner, Observer {
                    mView.bindOrderList(it)
                })
    }

    override fun onClickDetails(data: OrderVO) {
        mView.navigateToDetailsScreen(data.id, data.requestType)
    }

    override fun loadMore() {
        if (loadMoreLoading) {
            return
        }
        loadMoreLoading = true
        mTeamOrderModel.loadMoreHome("complete", onSuccess = {
            loadMoreLoading = false
        }, onError = {
            loadMoreLoading = false
            debugErrorLog(it)
        })
    }

    override fun onTextChangeSearch(query: String, lifecycleOwner: LifecycleOwner) {
        // Each call replaces the observer that the last query added on lifecycleOwner.
        mSearchLiveData?.removeObservers(lifecycleOwner)
        // A non-empty query shows the name matches; an empty query, such as after the search box
        // is cleared, reloads the full completed list without showing the loading dialog.
        if (query.isNotEmpty()) {
            mTeamOrderModel.getCompleteListByName(query).also { mSearchLiveData = it }
                    .observe(lifecycleOwner, Observer {
                        if (it != null) {
                            mView.showOrderListByName(it)
                        }
                    })
        } else {
            mTeamOrderModel
                    .loadCompleteOrder(onSuccess = {

                    }, onError = {
                        mView.showErrorMessage(it)
                    }).also { mSearchLiveData = it }.observe(lifecycleOwner, Observer {
                        mView.bindOrderList(it)
                    })
        }

    }
}
