/*
 * Lists the team's completed orders in Main's Complete tab through a CompletePresenter held in a
 * ViewModel. The first load and pull-to-refresh both call onUIReady, and scrolling down near the
 * end calls loadMore. Results arrive through bindOrderList or showOrderListByName and replace the
 * adapter's rows. Tapping the search field opens the search screen, and a tapped order opens its
 * details screen.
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
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.CompletePresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.CompletePresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.CompleteView
import com.telnenix.shared.data.vos.OrderVO
import kotlinx.android.synthetic.main.fragment_complete.*

/**
 * Main's Complete tab: the team's completed orders, refreshed by a pull, paged at the end.
 */
class CompleteFragment : BaseAppFragment(), CompleteView {

    companion object {
        fun newFragment(): CompleteFragment = CompleteFragment()
    }

    private lateinit var mPresenter: CompletePresenter
    private lateinit var mAdapter: RemainingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_complete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = ViewModelProvider(this).get(CompletePresenterImpl::class.java).apply {
            initPresenter(this@CompleteFragment)
        }
        mAdapter = RemainingAdapter(mPresenter)
        rvComplete.adapter = mAdapter

        etCompleteSearch.setOnClickListener { startActivity(SearchActivity.newIntent(requireContext())) }
        swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, and the refresh calls onUIReady again, the same call
            // that starts the screen.
            swipeRefreshLayout.isRefreshing = false
            mPresenter.onUIReady(this)
        }
        rvComplete.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With 20 items, loadMore is called once the last fully visible position reaches
                // 17 (17 + 3 >= 20), and only while scrolling down (dy > 0).
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Near the end of the list the next page is asked for.
                if (dy > 0 && layoutManager.findLastCompletelyVisibleItemPosition() + 3 >= layoutManager.itemCount) {
                    mPresenter.loadMore()
                }
            }
        })
        mPresenter.onUIReady(this)
    }

    override fun bindOrderList(data: List<OrderVO>) {
        // setNewData replaces the rows, so each list passed here is shown whole in place of the
        // last.
        mAdapter.setNewData(data)
    }

    override fun showOrderListByName(data: List<OrderVO>) {
        mAdapter.setNewData(data)
    }

    override fun navigateToDetailsScreen(orderId: Int, requestType: String) {
        startActivity(DetailsActivity.newIntent(requireContext(), orderId, requestType, false))
    }
}
