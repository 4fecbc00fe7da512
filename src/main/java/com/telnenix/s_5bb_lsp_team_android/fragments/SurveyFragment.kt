/*
 * Runs the survey step of an installation flow: five pass/fail view pods, each tied to one survey
 * field, share a presenter taken from the fragment's ViewModelProvider. onAttach keeps the host as
 * an InstallationActionDelegate. onViewCreated reads the installation id and history flag from
 * arguments, builds the presenter, then the pods, then the listeners, and requests the survey
 * data. bindData fills the pods from a SurveyVO, and navigateToNext passes control back to the
 * host. When opened from history, the pods are read-only and the step reports itself completed.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.activities.InstallationStep
import com.telnenix.s_5bb_lsp_team_android.delegates.InstallationActionDelegate
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.SurveyPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.SurveyPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.SurveyView
import com.telnenix.s_5bb_lsp_team_android.view.viewpods.PassFailViewPod
import com.telnenix.shared.data.vos.SurveyVO
import org.mmtextview.components.MMButton

class SurveyFragment : BaseAppFragment(), SurveyView {
    private var mDelegate: InstallationActionDelegate? = null
    private var mInstallationId: Int = 0
    private var mIsFromHistory: Boolean = false

    private lateinit var viewPodPoleIssue: PassFailViewPod
    private lateinit var viewPodFAT: PassFailViewPod
    private lateinit var viewPodAuthority: PassFailViewPod
    private lateinit var viewPodODN: PassFailViewPod
    private lateinit var viewPodCustomerIssue: PassFailViewPod

    private lateinit var mPresenter: SurveyPresenter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key gives id 0, which is still sent to getSurveyData.
        mInstallationId = arguments?.getInt("INSTALLATION_ID") ?: 0
        mIsFromHistory = arguments?.getBoolean("EXTRA_IS_FROM_HISTORY") ?: false
        // The presenter is scoped to this fragment's ViewModel store, so the same instance is
        // returned while that store lives. It must be assigned before initViewPods, because every
        // pod receives mPresenter and reading the lateinit field earlier would throw.
        val presenter = ViewModelProvider(this)[SurveyPresenterImpl::class.java]
        presenter.initPresenter(this)
        mPresenter = presenter
        initViewPods()
        initListeners()
        mPresenter.getSurveyData(mInstallationId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // InstallationActionDelegate.
        mDelegate = context as InstallationActionDelegate
    }

    override fun showRefreshedLoading() {

    }

    override fun hideRefreshedLoading() {

    }

    private fun initViewPods() {
        viewPodPoleIssue = PassFailViewPod.getInstance(
                requireView().findViewById(R.id.vpPoleIssue),
                getString(R.string.pole_issue),
                mPresenter
        )

        viewPodFAT = PassFailViewPod.getInstance(
                requireView().findViewById(R.id.vpFAT),
                getString(R.string.fat),
                mPresenter
        )

        viewPodAuthority = PassFailViewPod.getInstance(
                requireView().findViewById(R.id.vpAuthority),
                getString(R.string.authority),
                mPresenter
        )

        viewPodODN = PassFailViewPod.getInstance(
                requireView().findViewById(R.id.vpODNIssue),
                getString(R.string.odn_issue),
                mPresenter
        )

        viewPodCustomerIssue = PassFailViewPod.getInstance(
                requireView().findViewById(R.id.vpCustomerIssue),
                getString(R.string.customer_issue),
                mPresenter
        )

        // The history flag decides editability for all five pods alike, so history entries cannot
        // be changed.
        if (mIsFromHistory) {
            viewPodPoleIssue.setEditable(false)
            viewPodFAT.setEditable(false)
            viewPodAuthority.setEditable(false)
            viewPodODN.setEditable(false)
            viewPodCustomerIssue.setEditable(false)
        } else {
            viewPodPoleIssue.setEditable(true)
            viewPodFAT.setEditable(true)
            viewPodAuthority.setEditable(true)
            viewPodODN.setEditable(true)
            viewPodCustomerIssue.setEditable(true)
        }
    }

    private fun initListeners() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // The spinner is cleared at once rather than when the reload ends, because
            // showRefreshedLoading and hideRefreshedLoading do not touch it.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                    .isRefreshing = false
            mPresenter.getSurveyData(mInstallationId)
        }

        requireView().findViewById<MMButton>(R.id.btnFinish).setOnClickListener {
            // The && chain short-circuits, so once a pod is invalid the pods after it are not
            // checked; if PoleIssue fails, FAT's isValid is never called.
            if (viewPodPoleIssue.isValid() &&
                    viewPodFAT.isValid() &&
                    viewPodAuthority.isValid() &&
                    viewPodODN.isValid() &&
                    viewPodCustomerIssue.isValid()
            ) {
                mPresenter.onTapFinish()
            }
        }
    }

    override fun isCompleted(): Boolean {
        // Completion is tied to the history flag alone, not to the pods' current values.
        return mIsFromHistory
    }

    override fun bindData(data: SurveyVO) {
        viewPodPoleIssue.bindData(data.poleIssue)
        viewPodFAT.bindData(data.fat)
        viewPodAuthority.bindData(data.authority)
        viewPodODN.bindData(data.odnIssue)
        viewPodCustomerIssue.bindData(data.customerIssue)
    }

    override fun navigateToNext() {
        // If the fragment is not attached, mDelegate is null and the call is skipped.
        mDelegate?.onTapNext(InstallationStep.SURVEY)
    }

}
