/*
 * Shows one order's details and leads the user on to installation or repair. onCreate gets the
 * presenter through ViewModelProvider, builds both lists and the click listeners, then reads the
 * intent extras and asks the presenter for the order. onStart asks again, so a first launch sends
 * two requests, and every return to the screen sends another. The presenter answers through
 * bindOrderDetails, which fills the labels, status badge and lists, and stores mStep and
 * mIsFromHistory for the buttons to pass on. Errors arrive through showErrorMessage, which shows
 * one blocking dialog and closes the screen once it is acknowledged.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.adapters.CustomerInfoAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.OrderInfoAdapter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.TeamOrderDetailsPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.TeamOrderDetailsPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamOrderDetailsView
import com.telnenix.shared.data.vos.OrderDetailsVO
import com.telnenix.shared.data.vos.toCustomerInfoList
import com.telnenix.shared.data.vos.toOrderInfoList
import com.telnenix.shared.utils.SharedUtils
import com.telnenix.shared.utils.capitalizeRequestType

import kotlinx.android.synthetic.main.activity_details.*

class DetailsActivity : BaseLSPTeamActivity(), TeamOrderDetailsView {

    // Comes from ViewModelProvider, so it is scoped to this activity rather than created fresh by
    // each call.
    private lateinit var mPresenter: TeamOrderDetailsPresenter

    // Stays 0 until getOrderDetails finds intent extras.
    private var mOrderId: Int = 0
    // Empty until the first bindOrderDetails and then set from the order's installation step, so
    // it holds what InstallationActivity receives.
    private var mStep: String = ""
    // Set first from the intent extra, then replaced on each bind by whether the order has
    // completeAtBy5BBLSP.
    private var mIsFromHistory: Boolean = false

    // "on_call" selects the repair layout. Any other value, including the empty default, selects
    // the installation layout.
    private var mRequestType: String = ""

    private lateinit var mAdapter: CustomerInfoAdapter
    private lateinit var mOrderInfoAdapter: OrderInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_details)

        // Registers this activity as the view, so the presenter can call bindOrderDetails and
        // showErrorMessage back.
        mPresenter =
            ViewModelProvider(this).get(TeamOrderDetailsPresenterImpl::class.java).apply {
                this.initPresenter(this@DetailsActivity)
            }

        // Must run before any bind, because bindOrderDetails uses the lateinit adapters.
        setUpRecyclerView()

        setUpClickListeners()

        getOrderDetails()
    }

    override fun onStart() {
        super.onStart()
        getOrderDetails()
    }

    private fun getOrderDetails() {
        // With no extras, no request is sent, mOrderId stays 0 and the buttons keep their layout
        // visibility.
        intent.extras?.let {
            mOrderId = it.getInt(EXTRA_ID)
            mRequestType = it.getString(EXTRA_REQUEST_TYPE, "")
            mIsFromHistory = it.getBoolean(EXTRA_IS_FROM_HISTORY)
            // The request is only started here. Its result reaches the screen later through
            // bindOrderDetails.
            mPresenter.getOrderDetails(id = mOrderId, requestType = mRequestType)
            // Example: a request type of "on_call" shows the possible-issue row and Repair and
            // hides Start Installation, while "installation" does the reverse.
            if (mRequestType == "on_call") {
                llPossibleIssue.visibility = View.VISIBLE
                btnRepair.visibility = View.VISIBLE
                btnStartInstallation.visibility = View.GONE
            } else {
                btnStartInstallation.visibility = View.VISIBLE
                btnRepair.visibility = View.GONE
                llPossibleIssue.visibility = View.GONE
            }
        }
    }

    override fun showErrorMessage(message: String) {
        // A login error takes the base screen's dialog, which logs the user out.
        if (isLoginError(message)) return super<BaseLSPTeamActivity>.showErrorMessage(message)
        // Only one dialog is shown at a time, so messages arriving while it is up are dropped.
        if (alertDialog?.isShowing == true) {
            return
        }
        if (message != "upgrade") {
            alertDialog = AlertDialog.Builder(this).setIcon(R.drawable.ic_error_outline_24dp)
                .setCancelable(false).setTitle(R.string.lbl_error)
                .setPositiveButton(R.string.lbl_ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The dialog cannot be cancelled, so OK is the only way out and it always
                    // closes this screen.
                    finish()
                }.create()
            alertDialog!!.setMessage(SharedUtils.mmTextUnicodeOrigin(message, applicationContext))
            alertDialog!!.show()
            // Runs after show(), because the dialog's message view and buttons are only laid out
            // after show().
            positionDialogViews()
        } else if (message == "upgrade") {
            // Sends the user to the store listing to update the app
            alertDialog = AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_error_outline_24dp)
                .setCancelable(false).setTitle(R.string.lbl_error)
                .setPositiveButton(R.string.lbl_ok) { dialog: DialogInterface, _: Int ->
                    val appPackageName = "com.telnenix.s_5bb_lsp_team_android"
                    // Opens the store page for this app's package id, then closes the screen.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                    startActivity(intent)
                    dialog.dismiss()
                    finish()
                }.create()
            alertDialog!!.setMessage(SharedUtils.mmTextUnicodeOrigin(message, applicationContext))
            alertDialog!!.show()
            positionDialogViews()
        }
    }

    // Centres the current dialog's message and button text and colours them. It needs alertDialog
    // to be set and shown, and it assumes the buttons sit in a LinearLayout.
    private fun positionDialogViews() {
        val alertTextView = alertDialog!!.findViewById<TextView>(android.R.id.message)
        // setPadding takes raw pixels, so this padding is 48px on every side whatever the screen
        // density.
        alertTextView!!.setPadding(48, 48, 48, 48)
        alertTextView.gravity = Gravity.CENTER
        val positiveButton = alertDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
        val layoutParamsPositive = positiveButton.layoutParams as LinearLayout.LayoutParams
        positiveButton.setTextColor(resources.getColor(R.color.lightBlack))
        layoutParamsPositive.gravity = Gravity.CENTER
        positiveButton.layoutParams = layoutParamsPositive
        val negativeButton = alertDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE)
        val layoutParamsNegative = negativeButton.layoutParams as LinearLayout.LayoutParams
        negativeButton.setTextColor(resources.getColor(R.color.lightBlack))
        layoutParamsNegative.gravity = Gravity.CENTER
        negativeButton.layoutParams = layoutParamsNegative
    }

    private fun setUpClickListeners() {
        ivBack.setOnClickListener { onBackPressed() }

        // Passes the mStep and mIsFromHistory from the latest bind. Before any bind, mStep is
        // empty and mIsFromHistory still holds the extra's value.
        btnStartInstallation.setOnClickListener {
            val intent = InstallationActivity.newIntent(
                applicationContext, mOrderId, mRequestType, mStep, mIsFromHistory
            )
            startActivity(intent)
        }

        swipeRefreshLayout.setOnRefreshListener {
            mPresenter.getOrderDetails(id = mOrderId, requestType = mRequestType)
            // The spinner is cleared as soon as the request is started, not when data comes back.
            swipeRefreshLayout.isRefreshing = false
        }

        btnRepair.setOnClickListener {
            val intent = RepairActivity.newIntent(
                applicationContext, mOrderId, mIsFromHistory
            )
            startActivity(intent)
        }
    }

    private fun setUpRecyclerView() {
        mAdapter = CustomerInfoAdapter()
        rvCustomerInfo.apply {
            layoutManager = LinearLayoutManager(
                rvCustomerInfo.context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = mAdapter
        }

        mOrderInfoAdapter = OrderInfoAdapter()
        rvOrderInfo.apply {
            layoutManager = LinearLayoutManager(
                rvOrderInfo.context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = mOrderInfoAdapter
        }
    }

    override fun bindOrderDetails(data: OrderDetailsVO) {
        // A finish time from 5BB LSP marks the order as history even if it was not opened from
        // history.
        mIsFromHistory = data.completeAtBy5BBLSP != null

        // The type label comes from the intent extra, not from the order data.
        lblType.text = mRequestType.capitalizeRequestType()
        data.customerType?.let {
            // The customer-type label is shown only when a type exists and its name is not
            // "Default".
            if (it.name != "Default") {
                lblCustomerType.visibility = View.VISIBLE
            } else {
                lblCustomerType.visibility = View.GONE
            }
        } ?: run {
            lblCustomerType.visibility = View.GONE
        }

        status.visibility = View.VISIBLE
        // Branch order decides the badge. For example, an order with both completeAtBy5BBLSP and
        // completeAtByLSP set shows the finish badge. The badge is hidden only when neither time
        // and no step are present.
        when {
            data.completeAtBy5BBLSP != null -> {
                status.text = resources.getString(R.string.lbl_status_finish)
                // mutate() tints this badge's own background, so other views that share the
                // drawable are not affected.
                status.background.mutate().setTint(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorFinish
                    )
                )
            }
            data.completeAtByLSP != null -> {
                status.text = resources.getString(R.string.lbl_status_complete)
                status.background.mutate().setTint(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorComplete
                    )
                )
            }
            data.installationStepVO != null -> {
                status.text = data.installationStepVO?.name ?: ""
                status.background.mutate().setTint(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorStep
                    )
                )
            }
            data.installationStepVO == null -> {
                status.visibility = View.GONE
            }
        }

        tvPossibleIssue.text = data.estimatedIssueVO?.name ?: ""

        // "Survey" is used when no step exists yet, and that is the step passed to
        // InstallationActivity.
        mStep = data.installationStepVO?.name ?: "Survey"

        lblCustomerType.text = data.customerType?.name ?: ""
        lblId.text = data.customerId
        // The source string must match the millisecond pattern with a literal Z to be converted to
        // dd/MM/yyyy.
        lblDueDate.text = SharedUtils.changeDateFormat(
            data.dueDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"
        )

        // The appointment title and value are both hidden when the date is null or empty.
        if (data.appointMentDate.isNullOrEmpty()) {
            lblTitleAppointmentDate.visibility = View.GONE
            lblAppointmentDate.visibility = View.GONE
        } else {
            lblTitleAppointmentDate.visibility = View.VISIBLE
            lblAppointmentDate.visibility = View.VISIBLE
            lblAppointmentDate.text = SharedUtils.changeDateFormat(
                data.appointMentDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"
            )
        }

        lblPriorityLevel.text = data.priorityVO?.name ?: ""

        // Only null hides the remark row. An empty remark still shows the row with no text.
        if (data.remark == null) {
            llRemark.visibility = View.GONE
        } else {
            llRemark.visibility = View.VISIBLE
            lblRemark.text = data.remark ?: ""
        }


        // Both lists are rebuilt from the same VO on every bind, replacing the earlier rows.
        mAdapter.setNewData(
            toCustomerInfoList(data)
        )

        mOrderInfoAdapter.setNewData(
            toOrderInfoList(data)
        )

        // History orders get "view", orders with a step get "continue", and any other order gets
        // "start".
        if (mIsFromHistory) {
            btnStartInstallation.text = getString(R.string.view_installation)
        } else {
            if (data.installationStepVO != null) {
                btnStartInstallation.text = getString(R.string.continue_installation)
            } else {
                btnStartInstallation.text = getString(R.string.start_installation)
            }
        }
    }

    companion object {
        const val EXTRA_ID = "EXTRA_ID"
        const val EXTRA_REQUEST_TYPE = "EXTRA_REQUEST_TYPE"
        const val EXTRA_IS_FROM_HISTORY = "EXTRA_IS_FROM_HISTORY"
        /**
         * Builds the intent with the same keys that getOrderDetails reads. isFromHistory is false
         * unless the caller passes it.
         */
        fun newIntent(
            context: Context,
            orderId: Int,
            requestType: String,
            isFromHistory: Boolean = false
        ): Intent {
            return Intent(context, DetailsActivity::class.java).apply {
                putExtra(EXTRA_ID, orderId)
                putExtra(EXTRA_REQUEST_TYPE, requestType)
                putExtra(EXTRA_IS_FROM_HISTORY, isFromHistory)
            }
        }
    }
}
