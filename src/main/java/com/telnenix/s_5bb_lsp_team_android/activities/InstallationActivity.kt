/*
 * Hosts the installation steps as fragments in stepContainer, one at a time. onCreate reads the
 * order id, request type, starting step name and history flag from the intent built by newIntent,
 * and shows the starting step only on a fresh start. Each step page calls onTapNext with its own
 * step to move on, and past the last step the screen finishes. Add-image taps go through an
 * ImagePicker whose result is handed to the activation page if that page is the one shown.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.AddImageActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.InstallationActionDelegate
import com.telnenix.s_5bb_lsp_team_android.fragments.ActivationONUFragment
import com.telnenix.s_5bb_lsp_team_android.fragments.CablingFragment
import com.telnenix.s_5bb_lsp_team_android.fragments.SplicingFragment
import com.telnenix.s_5bb_lsp_team_android.fragments.SurveyFragment
import kotlinx.android.synthetic.main.activity_installation.*

/**
 * The steps of one installation, one page at a time: it opens at the order's current step, and
 * Next moves on; after the activation the installation is done. An order from history is read-only.
 */
class InstallationActivity : BaseLSPTeamActivity(), InstallationActionDelegate, AddImageActionDelegate {

    private var mOrderId = 0
    private var mRequestType = ""
    private var mIsFromHistory = false
    private lateinit var mImagePicker: ImagePicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_installation)

        mOrderId = intent.getIntExtra(EXTRA_ORDER_ID, 0)
        mRequestType = intent.getStringExtra(EXTRA_REQUEST_TYPE).orEmpty()
        mIsFromHistory = intent.getBooleanExtra(EXTRA_IS_FROM_HISTORY, false)
        // The picked Uri is dropped when the page in stepContainer is not the activation fragment.
        mImagePicker = ImagePicker(this) { uri ->
            (supportFragmentManager.findFragmentById(R.id.stepContainer) as? ActivationONUFragment)?.addNewImage(uri)
        }
        ivBack.setOnClickListener { onBackPressed() }

        // On recreation the fragment manager restores the shown page, so adding a page again would
        // replace the restored one.
        if (savedInstanceState == null) {
            // A missing or unknown step name starts at the survey.
            showStep(InstallationStep.fromName(intent.getStringExtra(EXTRA_STEP).orEmpty()))
        }
    }

    private fun showStep(step: InstallationStep) {
        // The header counts from 1, e.g. SPLICING has ordinal 2 and is shown as step 3 of 4.
        tvStep.text = getString(R.string.format_step, step.ordinal + 1, InstallationStep.values().size, step.stepName)
        val page: Fragment = when (step) {
            InstallationStep.SURVEY -> SurveyFragment()
            InstallationStep.CABLING -> CablingFragment()
            InstallationStep.SPLICING -> SplicingFragment()
            InstallationStep.ACTIVATION -> ActivationONUFragment()
        }
        // Each page reads these argument keys; the history flag goes under the constant's own
        // value, "EXTRA_IS_FROM_HISTORY".
        page.arguments = Bundle().apply {
            putInt("INSTALLATION_ID", mOrderId)
            putString("TYPE", mRequestType)
            putBoolean(EXTRA_IS_FROM_HISTORY, mIsFromHistory)
        }
        supportFragmentManager.beginTransaction().replace(R.id.stepContainer, page).commit()
    }

    override fun onTapNext(step: InstallationStep) {
        // After ACTIVATION next() is null, so the screen finishes, and the done message appears
        // only for orders not from history.
        val next = step.next()
        if (next != null) {
            showStep(next)
        } else {
            if (!mIsFromHistory) Toast.makeText(this, R.string.msg_installation_done, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onClickAddImage() {
        mImagePicker.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker claims only its own request codes; any other result goes on to super.
        if (!mImagePicker.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_REQUEST_TYPE = "EXTRA_REQUEST_TYPE"
        private const val EXTRA_STEP = "EXTRA_STEP"
        private const val EXTRA_IS_FROM_HISTORY = "EXTRA_IS_FROM_HISTORY"

        fun newIntent(context: Context, orderId: Int, requestType: String, step: String, isFromHistory: Boolean): Intent =
            Intent(context, InstallationActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_REQUEST_TYPE, requestType)
                putExtra(EXTRA_STEP, step)
                putExtra(EXTRA_IS_FROM_HISTORY, isFromHistory)
                // NEW_TASK lets callers start this screen from a non-activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }
}
