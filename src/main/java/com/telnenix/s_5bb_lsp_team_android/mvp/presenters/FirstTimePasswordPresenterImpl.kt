/*
 * Presenter for the first-time password screen: it shows a loading dialog, asks the inherited user
 * model to change the password, then either moves to login or shows the error.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner

import com.telnenix.s_5bb_lsp_team_android.mvp.views.FirstTimePasswordView

class FirstTimePasswordPresenterImpl: BaseTeamPresenterImpl<FirstTimePasswordView>(), FirstTimePasswordPresenter {
    override fun onUIReady(owner: LifecycleOwner) {

    }

    override fun onTapChangePassword(password: String) {
        mView.showLoadingDialog()
        // Whichever callback runs hides the dialog before acting on the result.
        mTeamUserModel.changeFirstTimePassword(password, onSuccess = {
            mView.hideLoadingDialog()
            mView.navigateToLogin()
        }, onError = {
            mView.hideLoadingDialog()
            mView.showErrorMessage(it)
        })
    }
}
