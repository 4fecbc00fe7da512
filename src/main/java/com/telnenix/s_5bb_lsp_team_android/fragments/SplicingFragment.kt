/*
 * Shows the remarks of one installation's splicing step and passes user actions to a presenter.
 * onViewCreated reads the installation id and a history flag from the arguments, gets the
 * presenter, builds the list and listeners, then asks for data. The presenter answers through
 * bindData, showRemarkDialog and navigateToNext, and the remark dialog answers through the two
 * onTapSave overloads. When opened from history, the list and the add button are read-only.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.activities.InstallationStep
import com.telnenix.s_5bb_lsp_team_android.adapters.RemarkAdapter
import com.telnenix.s_5bb_lsp_team_android.delegates.AddRemarkActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.InstallationActionDelegate
import com.telnenix.s_5bb_lsp_team_android.dialogs.AddRemarkDialog
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.SplicingPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.SplicingPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.SplicingView
import com.telnenix.shared.data.vos.RemarkVO

import kotlinx.android.synthetic.main.fragment_splicing.view.*

class SplicingFragment : BaseAppFragment(), SplicingView, AddRemarkActionDelegate {

    // Variables
    private lateinit var mRemarkAdapter: RemarkAdapter
    // Must be assigned before setUpRecyclerView runs, because the adapter is built with it.
    private lateinit var mPresenter: SplicingPresenter
    private var mDelegate: InstallationActionDelegate? = null
    private var installationId: Int = 0
    private var mIsFromHistory: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_splicing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to id 0 and not-from-history.
        installationId = arguments?.getInt("INSTALLATION_ID") ?: 0
        mIsFromHistory = arguments?.getBoolean("EXTRA_IS_FROM_HISTORY") ?: false

        // Init presenter
        mPresenter = ViewModelProvider(this).get(SplicingPresenterImpl::class.java).apply {
            // The ViewModelProvider instance is scoped to this fragment and can outlive a view, so
            // the current fragment is handed to it again on each view creation.
            initPresenter(this@SplicingFragment)
        }

        setUpRecyclerView()
        setUpListeners()

        mPresenter.getSplicingData(installationId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement InstallationActionDelegate.
        mDelegate = context as InstallationActionDelegate
    }

    private fun setUpRecyclerView() {
        // Remarks are editable only when not opened from history.
        mRemarkAdapter = RemarkAdapter(mPresenter, !mIsFromHistory)
        requireView().rvRemark.adapter = mRemarkAdapter
    }

    private fun setUpListeners() {
        requireView().btnAddRemark.setOnClickListener {
            if (!mIsFromHistory) {
                showAddRemarkDialog(null)
            }
        }
        requireView().swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than when loading ends.
            requireView().swipeRefreshLayout.isRefreshing = false
            mPresenter.getSplicingData(installationId)
        }
        requireView().btnFinish.setOnClickListener {
            mPresenter.onTapFinish()
        }
    }

    private fun showAddRemarkDialog(previousRemark: RemarkVO?) {
        val addRemarkDialog = AddRemarkDialog.newFragment(this, previousRemark)
        addRemarkDialog.show((context as FragmentActivity).supportFragmentManager, AddRemarkDialog.TAG)
    }

    // Reports the step as completed only when it was opened from history.
    override fun isCompleted(): Boolean = mIsFromHistory

    // Saving an existing remark edits it, while the String overload below adds a new remark under
    // installationId.
    override fun onTapSave(remark: RemarkVO) {
        mPresenter.editRemark(remark)
    }

    override fun onTapSave(remarkInfo: String) {
        mPresenter.addRemark(installationId, remarkInfo)
    }

    override fun bindData(remarks: List<RemarkVO>) {
        // The presenter's list is copied into a mutable list for the adapter.
        mRemarkAdapter.setNewData(remarks.toMutableList())
    }

    override fun showRemarkDialog(remark: RemarkVO) {
        showAddRemarkDialog(remark)
    }

    override fun navigateToNext() {
        // Tells the host that the splicing step is done so it can move on.
        mDelegate?.onTapNext(InstallationStep.SPLICING)
    }
}
