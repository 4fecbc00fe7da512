/*
 * Shows a list of orders in a RecyclerView backed by a HistoryPresenter, which is obtained as a
 * ViewModel scoped to this fragment. onViewCreated fetches the presenter and registers the
 * fragment as its view. It then wires the adapter and listeners and calls onUIReady to request
 * data. The presenter answers through the HistoryView callbacks, which replace the adapter's
 * contents or open DetailsActivity, and a pull-to-refresh or a downward scroll near the end asks
 * for data again.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.activities.DetailsActivity
import com.telnenix.s_5bb_lsp_team_android.activities.SearchActivity
import com.telnenix.s_5bb_lsp_team_android.adapters.RemainingAdapter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.HistoryPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.HistoryPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.HistoryView
import com.telnenix.shared.data.vos.OrderVO

import kotlinx.android.synthetic.main.fragment_history.*

class HistoryFragment : BaseAppFragment(), HistoryView {

    companion object {
        fun newFragment(): HistoryFragment {
            return HistoryFragment()
        }
    }

    private lateinit var mPresenter: HistoryPresenter
    private lateinit var mAdapter: RemainingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider returns the same instance across configuration changes, so
        // initPresenter runs again with this fragment each time the view is recreated.
        mPresenter =
            ViewModelProvider(this).get(HistoryPresenterImpl::class.java).apply {
                initPresenter(this@HistoryFragment)
            }
        // This must follow the presenter assignment, because the adapter takes mPresenter, and
        // must precede onUIReady so that mAdapter exists for bindOrderList.
        setUpRecyclerAdapter()
        setUpListeners()

        mPresenter.onUIReady(this@HistoryFragment)
    }

    private fun setUpRecyclerAdapter() {
        mAdapter = RemainingAdapter(mPresenter)
        rvHistory.adapter = mAdapter
    }

    private fun setUpListeners() {
        etHistorySearch.setOnClickListener { startActivity(context?.let { it1 -> SearchActivity.newIntent(it1) }) }
        swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than after the reload, and onUIReady then
            // repeats the initial load.
            swipeRefreshLayout.isRefreshing = false

            mPresenter.onUIReady(this@HistoryFragment)
        }
        rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (dy > 0) {
                    // The cast assumes the layout manager is a LinearLayoutManager, and any other
                    // type throws. Example: with 20 items and position 17 last fully visible, 17 +
                    // 3 >= 20 calls loadMore.
                    val pastVisibleItems =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    val total = (recyclerView.layoutManager as LinearLayoutManager).itemCount

                    // load the next page when scrolling near the end of the list
                    if ((pastVisibleItems + 3) >= total) {
                        mPresenter.loadMore()
                    }
                }
            }
        })
    }

    private fun onChangeTextAfterSecond(text: String) {
        mPresenter.onTextChangeSearch(text, this)
    }

    override fun bindOrderList(data: List<OrderVO>) {
        // The adapter gets a mutable copy, so later changes to the presenter's list do not reach
        // it directly.
        mAdapter.setNewData(data.toMutableList())
    }

    override fun navigateToDetailsScreen(orderId: Int, requestType: String) {
        // This passes true as the last argument, where OnRemainingFragment passes false for the
        // same call.
        startActivity(DetailsActivity.newIntent(requireContext(), orderId,requestType, true))
    }

    override fun showOrderListByName(data: List<OrderVO>) {
        mAdapter.setNewData(data.toMutableList())
    }

    override fun showRefreshedLoading() {
    }

    override fun hideRefreshedLoading() {
    }
}
