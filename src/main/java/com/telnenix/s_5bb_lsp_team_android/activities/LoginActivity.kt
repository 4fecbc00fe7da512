/*
 * Collects a phone number and password and passes them to a presenter held in a ViewModel, which
 * answers through the two navigate methods. onCreate wires the presenter, starts an asynchronous
 * FCM token fetch, builds both input pods, attaches the sign-in listener and stores the device
 * name. The presenter can open the first-time password screen, whose successful result clears the
 * password field, or the main screen in a fresh task.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.LSPTeamLoginPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.LSPTeamLoginPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.LSPTeamLoginView
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.s_5bb_lsp_team_android.view.viewpods.EditTextViewPod
import com.google.firebase.iid.FirebaseInstanceId
import org.mmtextview.components.MMButton

class LoginActivity : BaseLSPTeamActivity(), LSPTeamLoginView {

    private lateinit var mPresenter: LSPTeamLoginPresenter

    // ui
    private lateinit var viewPodPassword: EditTextViewPod
    private lateinit var viewPodPhoneNumber: EditTextViewPod

    companion object {

        /**
         * Request code shared by startActivityForResult in navigateToChangeFirstTimePassword and
         * the check in onActivityResult; the two must stay equal.
         */
        const val CODE_CHANGE_FIRST_TIME_PASSWORD = 2004

        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Getting the presenter from ViewModelProvider keeps the same instance across
        // configuration changes; initPresenter gives it this activity as its view before anything
        // calls it.
        val vm = ViewModelProvider(this).get(LSPTeamLoginPresenterImpl::class.java)
        vm.initPresenter(this)
        mPresenter = vm

        saveFCMToken()
        initViewPods()
        initListeners()
        val deviceName = getDeviceName()
        SharedPreferenceUtil.saveDeviceName(deviceName)
    }

    private fun initViewPods() {
        viewPodPhoneNumber = EditTextViewPod.newInstance(
            findViewById(R.id.vpPhoneNumber),
            getString(R.string.lbl_phone_number),
            false,
            getString(R.string.error_empty_phone_number)
        )
        viewPodPassword = EditTextViewPod.newInstance(
            findViewById(R.id.vpPassword),
            getString(R.string.lbl_password),
            true,
            getString(R.string.error_empty_password)
        )
    }

    private fun initListeners() {

        // login
        findViewById<MMButton>(R.id.btnSignIn).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                // Because && short-circuits, the password pod is not checked while the phone pod
                // is unfilled; login is sent only when both are filled.
                if (viewPodPhoneNumber.isFilled() && viewPodPassword.isFilled()) {
                    mPresenter.onTapLogin(viewPodPhoneNumber.getInput(), viewPodPassword.getInput())
                }
            }
        })
    }

    private fun saveFCMToken() {
        // The fetch finishes later, so the token may be saved after onCreate has returned; a
        // failed task saves nothing and leaves any earlier stored token as it was.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->

            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // A successful task with no token still stores the literal string NULL instead of
            // skipping the save.
            val token = task.result?.token ?: "NULL"
            Log.d("FCM_LOGIN", "FCM token received")
            SharedPreferenceUtil.saveFCMToken(token)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_CHANGE_FIRST_TIME_PASSWORD && resultCode == Activity.RESULT_OK) {
            // After the first-time password was changed, the old password is cleared from the
            // field; any other result, including a cancel, leaves it as typed.
            viewPodPassword.findViewById<EditText>(R.id.editText).setText("")
        }
    }

    //--------------------------------------------------------------------------------------------
    // View

    override fun navigateToChangeFirstTimePassword() {
        startActivityForResult(ChangeFirstTimePasswordActivity.newIntent(applicationContext), CODE_CHANGE_FIRST_TIME_PASSWORD)
    }

    override fun navigateToMain() {
        val intent = MainActivity.newIntent(applicationContext)
        // CLEAR_TASK with NEW_TASK removes this login screen from the back stack, so Back from the
        // main screen does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
