/*
 * A base for the app's fragments that turns the refresh-loading hooks into no-ops and routes error
 * messages. Login errors clear stored user data and restart at LoginActivity, messages about
 * upgrading open the app's Play Store page, and all others use the shared default display.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.content.Intent
import android.net.Uri
import com.telnenix.s_5bb_lsp_team_android.activities.LoginActivity
import com.telnenix.s_5bb_lsp_team_android.activities.isLoginError
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl
import com.telnenix.shared.fragments.BaseFragment

open class BaseAppFragment : BaseFragment() {
    /**
     * Both refresh hooks do nothing here, so subclasses show no refresh indicator unless they
     * override them.
     */
    override fun showRefreshedLoading() { /*no-op*/
    }

    override fun hideRefreshedLoading() { /*no-op*/
    }

    override fun showErrorMessage(message: String) {
        // Matches run in order and ignore case. A message that contains both a login error and
        // "upgrade" goes to login.
        when {
            isLoginError(message) -> {
                showErrorMsgAndRedirectLogin(message)
            }
            message.contains("upgrade", true) -> {
                // The lambda is the action handed to the shared message display; it opens the
                // store listing with ACTION_VIEW.
                super.showErrorMessage(message) {
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.telnenix.s_5bb_lsp_team_android")
                    startActivity(marketIntent)
                }
            }
            else -> {
                super.showErrorMessage(message)
            }
        }
    }

    private fun showErrorMsgAndRedirectLogin(message: String) {
        super.showErrorMessage(message) {
            // User data is deleted before LoginActivity starts, so the login screen never sees the
            // old session.
            TeamUserModelImpl.deleteUserData()
            startActivity(LoginActivity.newIntent(requireContext()).apply {
                // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back from
                // login cannot return to the signed-in screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }
}
