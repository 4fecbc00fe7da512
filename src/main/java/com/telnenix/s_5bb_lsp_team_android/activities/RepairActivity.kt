/*
 * Shows and edits the repair of one on-call order through a RepairPresenter kept in a ViewModel.
 * onCreate wires the fibre cable input, one list per inventory kind plus remarks and photos, and
 * the buttons. It then hands the presenter this view and asks for the order's repair data, and the
 * presenter answers through the bind methods. Remark and image actions come back from the dialogs
 * and the image picker and are passed on to the presenter. For an order from history, the input
 * and list rows are made read-only and the buttons are hidden.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.adapters.FPCAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.ImageAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.ONUAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.RemarkAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.RouterAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.TBAdapter
import com.telnenix.s_5bb_lsp_team_android.delegates.AddImageActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.AddRemarkActionDelegate
import com.telnenix.s_5bb_lsp_team_android.dialogs.AddRemarkDialog
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.RepairPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.RepairPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.RepairView
import com.telnenix.s_5bb_lsp_team_android.view.viewpods.EditTextViewPod
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.RepairVO
import kotlinx.android.synthetic.main.activity_repair.*
import kotlinx.android.synthetic.main.fragment_repair.*

/**
 * The repair of an on-call order: the items used (ONU, patch cord, termination box, ONU adapter)
 * and the fibre cable length, remarks, photos, and Finish. An order from history is read-only.
 */
class RepairActivity : BaseLSPTeamActivity(), RepairView, AddRemarkActionDelegate, AddImageActionDelegate {

    // Kept by ViewModelProvider, so the same presenter outlives a configuration change, and
    // initPresenter is called with each new activity.
    private lateinit var mPresenter: RepairPresenter
    private lateinit var mFibreCableViewPod: EditTextViewPod
    private lateinit var mImagePicker: ImagePicker
    // Holds the RouterAdapter bound to rvONU; the ONUAdapter is held in mONUAdapterAdapter.
    private lateinit var mONUAdapter: RouterAdapter
    private lateinit var mFPCAdapter: FPCAdapter
    private lateinit var mTBAdapter: TBAdapter
    private lateinit var mONUAdapterAdapter: ONUAdapter
    private lateinit var mRemarkAdapter: RemarkAdapter
    private lateinit var mImageAdapter: ImageAdapter
    private var mIsFromHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair)
        mIsFromHistory = intent.getBooleanExtra(EXTRA_IS_FROM_HISTORY, false)
        mPresenter = ViewModelProvider(this).get(RepairPresenterImpl::class.java).apply {
            initPresenter(this@RepairActivity)
        }
        mImagePicker = ImagePicker(this) { mPresenter.addImage(it) }
        mFibreCableViewPod = EditTextViewPod.newInstance(vpFibreCable, getString(R.string.fibre_cable))
        // The fibre cable length can be typed only when the order is not from history.
        mFibreCableViewPod.findViewById<View>(R.id.editText).isEnabled = !mIsFromHistory

        // One flag is passed to every adapter, so row actions follow the same read-only rule as
        // the buttons.
        val editable = !mIsFromHistory
        mONUAdapter = RouterAdapter(mPresenter, editable).also { rvONU.adapter = it }
        mFPCAdapter = FPCAdapter(mPresenter, editable).also { rvFPC.adapter = it }
        mTBAdapter = TBAdapter(mPresenter, editable).also { rvTerminationBox.adapter = it }
        mONUAdapterAdapter = ONUAdapter(mPresenter, editable).also { rvONUAdapter.adapter = it }
        mRemarkAdapter = RemarkAdapter(mPresenter, editable).also { rvRemark.adapter = it }
        mImageAdapter = ImageAdapter(this, mPresenter, editable).also { rvImage.adapter = it }
        // The inventory and remark lists run vertically, and the photo strip scrolls horizontally.
        listOf(rvONU, rvFPC, rvTerminationBox, rvONUAdapter, rvRemark).forEach { it.layoutManager = LinearLayoutManager(this) }
        rvImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        ivBack.setOnClickListener { onBackPressed() }
        btnAddRemark.visibility = if (editable) View.VISIBLE else View.GONE
        // Save and Finish copy the remark button's visibility, so all three show or hide together.
        btnSave.visibility = btnAddRemark.visibility
        btnFinish.visibility = btnAddRemark.visibility
        btnAddRemark.setOnClickListener { openRemarkDialog(null) }
        // Save sends the typed fibre cable length along with the repair.
        btnSave.setOnClickListener { mPresenter.storeRepair(mFibreCableViewPod.getInput()) }
        btnFinish.setOnClickListener { mPresenter.onClickFinish() }

        // The presenter gets the view before the data request, so the results have somewhere to
        // go; an id missing from the intent is sent as 0.
        mPresenter.onUIReady(this)
        mPresenter.getRepairData(intent.getIntExtra(EXTRA_ORDER_ID, 0))
    }

    private fun openRemarkDialog(previousRemark: RemarkVO?) {
        AddRemarkDialog.newFragment(this, previousRemark).show(supportFragmentManager, AddRemarkDialog.TAG)
    }

    override fun bindData(data: RepairVO) {
        mRemarkAdapter.setNewData(data.remarks.orEmpty())
        // The length field is filled only when the usage has a fibre cable; otherwise its text is
        // left as it is.
        data.productUsage?.fiberCable?.let {
            mFibreCableViewPod.findViewById<android.widget.EditText>(R.id.editText).setText(it.quantity.toString())
        }
    }

    override fun bindONU(data: List<InventoryItemVO>) = mONUAdapter.setNewData(data)

    override fun bindFPC(data: List<InventoryItemVO>) = mFPCAdapter.setNewData(data)

    override fun bindTerminationBox(data: List<InventoryItemVO>) = mTBAdapter.setNewData(data)

    override fun bindONUAdapter(data: List<InventoryItemVO>) = mONUAdapterAdapter.setNewData(data)

    override fun bindImages(imageList: List<ImageVO>) = mImageAdapter.setNewData(imageList)

    override fun showRemarkDialog(remark: RemarkVO) = openRemarkDialog(remark)

    override fun completeOnCallStore() {
        // Saving keeps the screen open; finishing closes it once the message is acknowledged.
        showSuccessMessage(getString(R.string.msg_repair_saved)) {}
    }

    override fun completeStepStore() {
        showSuccessMessage(getString(R.string.msg_repair_finished)) { finish() }
    }

    override fun getContext(): Context = this

    // Two overloads come from the remark dialog: a RemarkVO is an edited remark, and a plain
    // string is a new one.
    override fun onTapSave(remark: RemarkVO) = mPresenter.editRemark(remark)

    override fun onTapSave(remarkInfo: String) = mPresenter.addRemark(remarkInfo)

    override fun onClickAddImage() = mImagePicker.show()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Camera and gallery results are taken by the picker; any other result goes on to super.
        if (!mImagePicker.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_IS_FROM_HISTORY = "EXTRA_IS_FROM_HISTORY"

        fun newIntent(context: Context, orderId: Int, isFromHistory: Boolean): Intent =
            Intent(context, RepairActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_IS_FROM_HISTORY, isFromHistory)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }
}
