/*
 * Inflates fragment_repair and fills three RecyclerViews, rvONU, rvFPC and rvTerminationBox, each
 * with its own RouterAdapter, plus rvRemark with a RemarkAdapter. It then wraps vpFibreCable in an
 * EditTextViewPod. The fragment itself is handed to every adapter, since it implements both
 * SelectRouterActionDelegate and RemarkViewHolderActionDelegate. Views are reached through
 * synthetic properties, so all setup runs in onViewCreated after inflation.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.adapters.RemarkAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.RouterAdapter
import com.telnenix.s_5bb_lsp_team_android.data.vos.RouterVO
import com.telnenix.s_5bb_lsp_team_android.delegates.RemarkViewHolderActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.SelectRouterActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.viewpods.EditTextViewPod
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.data.vos.RemarkVO

import kotlinx.android.synthetic.main.fragment_repair.*

class RepairFragment : BaseAppFragment(), SelectRouterActionDelegate,
        RemarkViewHolderActionDelegate {
    override fun onClickDelete(remark: RemarkVO) {
    }

    override fun onClickEdit(remark: RemarkVO) {

    }

    // These lists are built when the fragment is constructed, before any view exists, from
    // RouterVO's dummy factories, and each is copied into its own mutable list.
    private var routerList: MutableList<RouterVO> = RouterVO.getDummyRouters().toMutableList()
    private var fpcList: MutableList<RouterVO> = RouterVO.getDummyFPC().toMutableList()
    private var terminationBoxList: MutableList<RouterVO> = RouterVO.getDummyTerminationBox().toMutableList()
    private lateinit var mRouterAdapter: RouterAdapter
    private lateinit var mFPCAdapter: RouterAdapter
    private lateinit var mTerminationBoxAdapter: RouterAdapter
    private lateinit var mRemarkAdapter: RemarkAdapter

    private lateinit var mFibreCableViewPod: EditTextViewPod

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_repair, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        initViewPods()

    }

    private fun setUpRecyclerView() {
        // All three RouterAdapters receive this same fragment, so their callbacks arrive at one
        // object, and only the argument passed can tell the lists apart.
        mRouterAdapter = RouterAdapter(this).apply {
            rvONU.adapter = this
        }

        mFPCAdapter = RouterAdapter(this).apply {
            rvFPC.adapter = this
        }

        mTerminationBoxAdapter = RouterAdapter(this).apply {
            rvTerminationBox.adapter = this
        }

        mRemarkAdapter = RemarkAdapter(this).apply {
            rvRemark.adapter = this
        }


    }

    // getString needs the fragment to be attached, which holds during onViewCreated. The pod pairs
    // the vpFibreCable view with the fibre_cable label text.
    private fun initViewPods() {
        mFibreCableViewPod = EditTextViewPod.newInstance(
                vpFibreCable,
                getString(R.string.fibre_cable)
        )
    }

    override fun clickRouter(router: InventoryItemVO) {
    }
}
