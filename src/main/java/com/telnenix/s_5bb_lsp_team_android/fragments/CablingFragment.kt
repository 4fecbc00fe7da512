/*
 * The cabling page of the installation flow. It reads the installation id and history flag from
 * its arguments and lists the step's remarks through a CablingPresenter kept in a ViewModel.
 * Remarks are added or edited through AddRemarkDialog. The first load and pull-to-refresh both
 * call getCablingData. Finish goes to the presenter, which calls navigateToNext to hand CABLING
 * back to the host activity. The page reuses the splicing step's layout.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.activities.InstallationStep
import com.telnenix.s_5bb_lsp_team_android.adapters.RemarkAdapter
import com.telnenix.s_5bb_lsp_team_android.delegates.AddRemarkActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.InstallationActionDelegate
import com.telnenix.s_5bb_lsp_team_android.dialogs.AddRemarkDialog
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.CablingPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.CablingPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.CablingView
import com.telnenix.shared.data.vos.RemarkVO
import kotlinx.android.synthetic.main.fragment_splicing.view.*

/**
 * The cabling step: its remarks (the same views as the splicing step) and Finish.
 */
class CablingFragment : BaseAppFragment(), CablingView, AddRemarkActionDelegate {

    private lateinit var mRemarkAdapter: RemarkAdapter
    private lateinit var mPresenter: CablingPresenter
    // The host activity, set in onAttach; the host must implement InstallationActionDelegate, or
    // the cast throws.
    private var mDelegate: InstallationActionDelegate? = null
    private var installationId: Int = 0
    private var mIsFromHistory: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_splicing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give installation id 0 and an editable page.
        installationId = arguments?.getInt("INSTALLATION_ID") ?: 0
        mIsFromHistory = arguments?.getBoolean("EXTRA_IS_FROM_HISTORY") ?: false
        mPresenter = ViewModelProvider(this).get(CablingPresenterImpl::class.java).apply {
            initPresenter(this@CablingFragment)
        }

        // Remark rows can be edited only when the order is not from history.
        mRemarkAdapter = RemarkAdapter(mPresenter, !mIsFromHistory)
        view.rvRemark.adapter = mRemarkAdapter
        view.btnAddRemark.setOnClickListener {
            if (!mIsFromHistory) openRemarkDialog(null)
        }
        view.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than kept until the reload returns.
            view.swipeRefreshLayout.isRefreshing = false
            mPresenter.getCablingData(installationId)
        }
        view.btnFinish.setOnClickListener { mPresenter.onTapFinish() }

        mPresenter.onUIReady(this)
        mPresenter.getCablingData(installationId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mDelegate = context as InstallationActionDelegate
    }

    private fun openRemarkDialog(previousRemark: RemarkVO?) {
        AddRemarkDialog.newFragment(this, previousRemark).show(parentFragmentManager, AddRemarkDialog.TAG)
    }

    // Tells the presenter that the step is complete only for an order from history.
    override fun isCompleted(): Boolean = mIsFromHistory

    override fun onTapSave(remark: RemarkVO) {
        mPresenter.editRemark(remark)
    }

    override fun onTapSave(remarkInfo: String) {
        // A new remark needs the installation id, while an edit carries its own remark.
        mPresenter.addRemark(installationId, remarkInfo)
    }

    override fun bindData(remarks: List<RemarkVO>) {
        mRemarkAdapter.setNewData(remarks)
    }

    override fun showRemarkDialog(remark: RemarkVO) {
        openRemarkDialog(remark)
    }

    override fun navigateToNext() {
        // Passing this step lets the activity pick the next one, splicing.
        mDelegate?.onTapNext(InstallationStep.CABLING)
    }
}
