/*
 * Base for this app's screens, adding app-specific behaviour on top of the shared BaseActivity.
 * Each time a screen resumes it checks connectivity and reports when the device is offline. Error
 * messages are routed by their text. Login errors show the message with an action that clears the
 * stored user and restarts at the login screen. Messages mentioning "upgrade" get an action that
 * opens the app's store page. All other messages go to the base handler unchanged.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.content.Intent
import android.net.Uri

import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl
import com.telnenix.shared.activities.BaseActivity
import com.telnenix.shared.utils.NetworkUtils

abstract class BaseLSPTeamActivity: BaseActivity() {
    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to a screen while still offline shows the
        // message again.
        if (!NetworkUtils.isOnline(applicationContext)) {
            showErrorMessage("No internet connection!")
        }
    }

    /**
     * Login errors are tested before "upgrade", so a message matching both takes the logout path.
     */
    override fun showErrorMessage(message: String) {

        // Matching is a case-insensitive substring check. Either text of isLoginError logs the user
        // out instead of only showing the error.
        if(isLoginError(message)) {
            showErrorMsgAndRedirectLogin(message)
        }
        else if(message.contains("upgrade", true)) {
            super.showErrorMessage(message) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.telnenix.s_5bb_lsp_team_android")
                startActivity(intent)
            }
        }
        else {
            super.showErrorMessage(message)
        }

    }

    private fun showErrorMsgAndRedirectLogin(message: String) {
        super.showErrorMessage(message) {
            // The stored user is deleted before login starts, so the login screen begins without
            // the old session.
            TeamUserModelImpl.deleteUserData()
            val loginIntent = LoginActivity.newIntent(applicationContext)
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
            // return to screens that needed the login.
            loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(loginIntent)
        }
    }
}

/** The server's unauthenticated or expired-password error, which ends the login. */
internal fun isLoginError(message: String) =
    message.contains("Unauthenticated.", true) ||
        message.contains("Account \u101c\u102f\u1036\u1001\u103c\u102f\u1036\u1019\u103e\u102f\u1021\u1010\u103d\u1000\u103a \u1019\u102d\u1019\u102d \u1000\u102d\u102f\u101a\u103a\u1015\u102d\u102f\u1004\u103a Password \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u102b\u104b", true)
