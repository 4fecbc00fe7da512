/*
 * Shows orders in a RecyclerView fed by a RemainingPresenter kept in this fragment's
 * ViewModelStore. After inflation, the presenter is fetched and bound to this fragment, the
 * RemainingAdapter and listeners are wired, and onUIReady asks for the first data. Results come
 * back through the RemainingView callbacks, which swap the adapter's list or open DetailsActivity.
 * A swipe refresh repeats onUIReady, and scrolling down close to the last item requests the next
 * page with loadMore.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.os.Bundle
import android.util.Log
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
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.RemainingPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.RemainingPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.RemainingView
import com.telnenix.shared.data.vos.OrderVO

import kotlinx.android.synthetic.main.fragment_on_remaining.*

class OnRemainingFragment : BaseAppFragment(), RemainingView {

    companion object {
        fun newFragment(): OnRemainingFragment {
            return OnRemainingFragment()
        }
    }

    private lateinit var mPresenter: RemainingPresenter
    private lateinit var mAdapter: RemainingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_on_remaining, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same ViewModel instance survives configuration changes, so this fragment is attached
        // to it again on every onViewCreated.
        mPresenter =
            ViewModelProvider(this).get(RemainingPresenterImpl::class.java).apply {
                initPresenter(this@OnRemainingFragment)
            }
        // Order matters here: setUpAdapter reads mPresenter, and the adapter must exist before
        // onUIReady can lead to bindOrderList.
        setUpAdapter()
        initListeners()
        mPresenter.onUIReady(this@OnRemainingFragment)

    }

    private fun setUpAdapter() {
        mAdapter = RemainingAdapter(mPresenter)
        rvRemaining.adapter = mAdapter
    }

    private fun initListeners() {
        etRemainingSearch.setOnClickListener { startActivity(context?.let { it1 -> SearchActivity.newIntent(it1) }) }
        swipeRefreshLayout.setOnRefreshListener {
            // This hides the refresh spinner immediately instead of after the new data arrives.
            swipeRefreshLayout.isRefreshing = false
            mPresenter.onUIReady(this@OnRemainingFragment)


        }
        rvRemaining.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls, with positive dy, are checked, so scrolling up never
                // triggers paging.
                if (dy > 0) {
                    // The cast assumes a LinearLayoutManager. With 15 items, last fully visible
                    // position 12 gives 12 + 3 >= 15 and calls loadMore, while position 11 does
                    // not.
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
        // Each list the presenter delivers has its size logged before it replaces the adapter
        // contents.
        Log.d("Order Count -> ", data.size.toString())
        // toMutableList hands the adapter its own copy of the list.
        mAdapter.setNewData(data.toMutableList())
    }

    override fun navigateToDetailsScreen(orderId: Int, requestType: String) {
        // The last argument is false here, while HistoryFragment passes true.
        startActivity(DetailsActivity.newIntent(requireContext(), orderId,requestType, false))
    }

    override fun showOrderListByName(data: List<OrderVO>) {
        mAdapter.setNewData(data.toMutableList())
    }

    override fun showRefreshedLoading() {
    }

    override fun hideRefreshedLoading() {
    }
}
