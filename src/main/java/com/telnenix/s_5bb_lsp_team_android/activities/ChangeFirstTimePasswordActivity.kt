/*
 * Screen where the user sets a new password, driven by a presenter obtained through
 * ViewModelProvider. An edit in either password field re-runs a match check against the other
 * field's current text and sets or clears a mismatch label. Save passes the password to the
 * presenter only when both fields are filled and equal. When the presenter calls navigateToLogin,
 * the screen hands RESULT_OK back to its caller and closes. onCreate must set the layout before
 * building the view pods, because they wrap views from that layout.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.ViewModelProvider

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.FirstTimePasswordPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.FirstTimePasswordPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.FirstTimePasswordView
import com.telnenix.s_5bb_lsp_team_android.view.viewpods.EditTextViewPod

import kotlinx.android.synthetic.main.activity_change_first_time_password.*

class ChangeFirstTimePasswordActivity: BaseLSPTeamActivity(), FirstTimePasswordView {

    // Both pods are assigned in initViewPods. As lateinit fields, reading them before onCreate
    // throws.
    private lateinit var viewPodPassword: EditTextViewPod
    private lateinit var viewPodConfirmPassword: EditTextViewPod

    private lateinit var mPresenter: FirstTimePasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_first_time_password)

        //Inject Presenters
        mPresenter = ViewModelProvider(this).get(FirstTimePasswordPresenterImpl::class.java).apply {
            // ViewModelProvider returns the same presenter instance across configuration changes,
            // so each new activity attaches itself here as the view again.
            initPresenter(this@ChangeFirstTimePasswordActivity)
        }

        initViewPods()
        initListeners()
    }

    private fun initViewPods() {
        viewPodPassword = EditTextViewPod.newInstance(
            view = vpPassword,
            hint = getString(R.string.lbl_password),
            isPassword = true,
            errorMsg = getString(R.string.error_empty_password)
        )

        viewPodConfirmPassword = EditTextViewPod.newInstance(
            view = vpConfirmPassword,
            hint = getString(R.string.lbl_confirm_passsword),
            isPassword = true,
            errorMsg = getString(R.string.error_empty_confirm_password)
        )
    }

    private fun initListeners() {

        // The new text is checked against the other field's current input, so editing either field
        // compares the latest pair.
        viewPodPassword.addTextListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkPassword(s.toString(), viewPodConfirmPassword.getInput())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        viewPodConfirmPassword.addTextListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkPassword(viewPodPassword.getInput(), s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        btnSave.setOnClickListener {
            if(isRequiredFieldsFilled()) {
                // The confirm input is sent; the check above guarantees it equals the password
                // field.
                mPresenter.onTapChangePassword(viewPodConfirmPassword.getInput())
            }
        }

    }

    // The error shows only when both fields are non-empty and differ. For example, "abc" against
    // "abd" sets the error, while "abc" against "" clears the label. That way no mismatch is
    // reported while the second field is still blank.
    private fun checkPassword(password: String, confirmPassword: String) {
        if (password.isNotEmpty() && confirmPassword.isNotEmpty() && confirmPassword != password)
            tvPasswordNotMatch.apply {
                text = getString(R.string.err_password_not_match)
            }
        else
            tvPasswordNotMatch.apply {
                text = ""
            }
    }

    // This is the only gate on saving; checkPassword just changes the label and never blocks the
    // tap.
    private fun isRequiredFieldsFilled() = viewPodPassword.isFilled()
            && viewPodConfirmPassword.isFilled()
            && viewPodConfirmPassword.getInput() == viewPodPassword.getInput()


    companion object {
        // This is the intent callers use to open this screen.
        fun newIntent(context: Context) : Intent
                = Intent(context, ChangeFirstTimePasswordActivity::class.java)
    }

    override fun navigateToLogin() {
        // An empty intent is returned with RESULT_OK, so a caller that started this screen for a
        // result sees success before it closes.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

}
