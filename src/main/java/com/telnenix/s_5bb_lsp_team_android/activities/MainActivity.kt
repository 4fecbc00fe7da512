/*
 * Hosts the three-tab home screen and the profile and notification buttons, but only when a token
 * is stored; without one it restarts at login in a new task and finishes at once. With a token,
 * onCreate sets the layout, font handling, presenter, pager and listeners in that order, and only
 * then calls onUIReady, so the presenter meets a fully built view. The presenter reports unread
 * notifications back through hasUnReadNoti and is told of every resume.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.adapters.HomePagerAdapter
import com.telnenix.s_5bb_lsp_team_android.fragments.CompleteFragment
import com.telnenix.s_5bb_lsp_team_android.fragments.HistoryFragment
import com.telnenix.s_5bb_lsp_team_android.fragments.OnRemainingFragment
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.TeamMainPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.TeamMainPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.MainView
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.google.android.material.tabs.TabLayout
import org.mmtextview.MMFontUtils
import org.mmtextview.delegates.DeviceIsSamsungAndUnicodeCallback

class MainActivity : BaseLSPTeamActivity(), MainView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // if there is no token, then close activity and navigate to Login Activity
        if (SharedPreferenceUtil.getToken().isNullOrEmpty()) {
            val intent = LoginActivity.newIntent(applicationContext)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

            // finish and return skip all setup below, leaving mPresenter and the pager adapter
            // unassigned; later code on this path must not touch them.
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        // If the font library reports a Samsung device using Unicode, the activity is rebuilt, and
        // ViewModelProvider hands the same ViewModel-held presenter to the new instance.
        MMFontUtils.initMMTextView(this, object : DeviceIsSamsungAndUnicodeCallback {
            override fun onDetectDeviceIsSamsungAndUnicode() {
                recreate()
            }
        })
        initPresenter()
        setUpViewPager()
        setUpListeners()
        mPresenter.onUIReady(this)
    }

    override fun onResume() {
        super.onResume()
        // A screen that onCreate finished for want of a token has no presenter.
        if (isFinishing) return

        mPresenter.onResume()
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    /**
     * Both lateinit fields are assigned only on the token path of onCreate, so reading them after
     * the early finish throws.
     */
    private lateinit var mPresenter: TeamMainPresenter
    private lateinit var mOnCallPagerAdapter: HomePagerAdapter

    private fun setUpViewPager() {
        mOnCallPagerAdapter = HomePagerAdapter(supportFragmentManager)
        // Tabs appear in the order fragments are added: remaining, complete, then history.
        mOnCallPagerAdapter.addFragment(getString(R.string.lbl_remaining), OnRemainingFragment.newFragment())
        mOnCallPagerAdapter.addFragment(getString(R.string.lbl_complete), CompleteFragment.newFragment())
        mOnCallPagerAdapter.addFragment(getString(R.string.lbl_history), HistoryFragment.newFragment())

        val pager = findViewById<ViewPager>(R.id.viewPagerRemaining)
        pager.adapter = mOnCallPagerAdapter

        val tabLayout = findViewById<TabLayout>(R.id.tabLayoutRemaining)
        // Looks the pager up again by the same id, so the tabs follow the pager that received the
        // adapter above.
        tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.viewPagerRemaining))
    }

    private fun setUpListeners() {

        // open profile page
        findViewById<ImageView>(R.id.btnProfile).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(ProfileActivity.newIntent(applicationContext))
            }
        })

        // open noti page
        findViewById<ImageView>(R.id.btnNoti).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(TeamNotificationActivity.newIntent(applicationContext))
            }
        })
    }

    // ---------------------------------------------------------------------------------------------
    // View

    override fun hasUnReadNoti(hasUnRead: Boolean) {
        // Both branches set rotation and overlay together, so each call fully replaces the last
        // state; for example true then false brings the button back to 0 degrees with the overlay
        // gone.
        if (hasUnRead) {
            findViewById<ImageView>(R.id.btnNoti).rotation = 20f
            findViewById<View>(R.id.notiOverlay).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.btnNoti).rotation = 0f
            findViewById<View>(R.id.notiOverlay).visibility = View.GONE
        }
    }

    private fun initPresenter() {
        // Must run before onUIReady and onResume use mPresenter.
        val vm = ViewModelProvider(this).get(TeamMainPresenterImpl::class.java)
        vm.initPresenter(this)
        mPresenter = vm
    }
}
