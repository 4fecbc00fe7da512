/*
 * Shows a list of notifications and lets the user open the request behind one. The presenter comes
 * from ViewModelProvider, is bound to this activity as its view, and serves as the adapter's
 * delegate. After that it pushes data back through bindNotiList and navigation through
 * navigateToRequestDetails. Pull-to-refresh repeats the initial onUIReady load. Scrolling down
 * near the end of the list asks the presenter for more.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.adapters.TeamNotificationAdapter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.TeamNotificationPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.TeamNotificationPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamNotificationView
import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.mvp.presenters.AbstractBasePresenter
import kotlinx.android.synthetic.main.activity_team_notification.*

class TeamNotificationActivity : BaseLSPTeamActivity(), TeamNotificationView {
    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the screen needs no arguments to
         * start.
         */
        fun newIntent(context: Context) : Intent {
            return Intent(context, TeamNotificationActivity::class.java)
        }
    }


    private lateinit var mPresenter: TeamNotificationPresenter

    private lateinit var mNotificationAdapter : TeamNotificationAdapter

    // The order matters. The adapter takes mPresenter, so setUpPresenter must run first or the
    // lateinit access throws. onUIReady comes last so the adapter and listeners exist before any
    // data is bound.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_notification)
        setUpPresenter();
        setUpAdapters()
        setUpListeners()
        mPresenter.onUIReady(this)
    }

    private fun setUpAdapters() {
        // The presenter is also the adapter's TeamNotificationActionDelegate.
        mNotificationAdapter = TeamNotificationAdapter(mPresenter)
        rvNoti.adapter = mNotificationAdapter;

    }

    private fun setUpListeners() {
        ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
               onBackPressed();
            }
        })
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The spinner is cleared at once rather than when data returns, and the refresh
                // reuses the same entry point as the first load.
                swipeRefreshLayout.isRefreshing = false
                mPresenter.onUIReady(this@TeamNotificationActivity)
            }
        })

        rvNoti.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) {
                    // The cast assumes the list's layout manager is a LinearLayoutManager, which
                    // is not set here; any other type throws ClassCastException.
                    val layoutManager = rvNoti.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val preLoadPosition = 3
                    // With 20 items the threshold is 17, so loadMore fires once item 17 is fully
                    // visible. It fires again on every later downward scroll event that still
                    // meets this test, so repeated calls are possible.
                    if (lastVisibleItem >= layoutManager.itemCount - preLoadPosition) {
                        mPresenter.loadMore()
                    }
                }
            }
        })

    }

    override fun bindNotiList(data: List<BaseNotificationVO>) {
        mNotificationAdapter.setNewData(data);
    }

    override fun navigateToRequestDetails(data: BaseNotificationVO.NotificationVO) {
        // A null requestId is sent as 0 and a null requestType as an empty string. The application
        // context is used to start the activity.
        startActivity(DetailsActivity.newIntent(
                applicationContext,
                data.requestId?:0,
                data.requestType?:"",
                false))
    }


    private fun setUpPresenter() {
        // ViewModelProvider(this) returns the same presenter for this activity's ViewModelStore
        // across configuration changes, so initPresenter reattaches the current activity as the
        // view. The cast assumes the implementation extends AbstractBasePresenter.
        mPresenter =  ViewModelProvider(this).get(TeamNotificationPresenterImpl::class.java)
        (mPresenter as AbstractBasePresenter<TeamNotificationView>).initPresenter(this);
    }
}
