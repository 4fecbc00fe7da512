/*
 * Shows the team profile screen and lets the user refresh it or log out, with a presenter doing
 * the loading and logout work. The presenter is created, given this activity as its view, and then
 * asked to load through onUIReady. It answers through bindProfile, which fills the fields, and
 * through navigateToLogin after a confirmed logout.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.TeamProfilePresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.TeamProfilePresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamProfileView
import com.telnenix.shared.data.vos.TeamProfileVO
import kotlinx.android.synthetic.main.activity_profile.*

class ProfileActivity : BaseLSPTeamActivity(), TeamProfileView {

    // Set only in onCreate, before any listener is attached, so the click and refresh handlers can
    // use it safely.
    private lateinit var mPresenter : TeamProfilePresenter

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        tvVersion.text = getString(R.string.format_version, "2.3.0")

        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, and initPresenter must run before onUIReady so the presenter has a view to call
        // back.
        val presenter = ViewModelProvider(this)[TeamProfilePresenterImpl::class.java]
        presenter.initPresenter(this)
        mPresenter = presenter
        mPresenter.onUIReady(this)

        setUpListeners()
    }

    private fun setUpListeners() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        btnLogout.setOnClickListener {
            showConfirmDialog(getString(R.string.warning_msg_logout)) {
                mPresenter.onTapLogout()
            }
        }

        ivEdit.setOnClickListener {
            Toast.makeText(applicationContext, getString(R.string.msg_comming_soon), Toast.LENGTH_SHORT).show()
        }

        swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, and the reloaded data arrives later through
            // bindProfile.
            swipeRefreshLayout.isRefreshing = false
            mPresenter.onUIReady(this)
        }
    }

    private fun navigateToLoginSingleTop() {
        val intent = LoginActivity.newIntent(applicationContext)
        // CLEAR_TASK with NEW_TASK empties the back stack, so pressing Back on the login screen
        // cannot return to this profile.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun bindProfile(data: TeamProfileVO) {
        tvTeamName.text = data.teamName
        tvLeaderName.text = data.leaderName
        tvPhoneNumber.text = data.phoneNumber
        tvManPower.text = data.manPower.toString()
        // Null job counts are shown as 0, so a missing value never appears as the text "null".
        tvRemaining.text = (data.remainingJobs ?: 0).toString()
        tvComplete.text = (data.completedJobs ?: 0).toString()
        tvHistory.text = (data.historyJobs ?: 0).toString()
    }

    override fun navigateToLogin() {
        navigateToLoginSingleTop()
    }
}
