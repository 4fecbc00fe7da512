/*
 * Logs the user in through the inherited user model and chooses the next screen from the password
 * flag on the returned LoginVO.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.mvp.views.LSPTeamLoginView
import com.telnenix.shared.data.vos.LoginVO

class LSPTeamLoginPresenterImpl: BaseTeamPresenterImpl<LSPTeamLoginView>(), LSPTeamLoginPresenter {

    override fun onTapLogin(phoneNumber: String, password: String) {
        mView.showLoadingDialog()

        // The view is passed as the lifecycle owner, so it must be one. Failures arrive through
        // onError rather than through the LiveData.
        mTeamUserModel.login(phoneNumber, password, onError = {
            mView.hideLoadingDialog()
            mView.showErrorMessage(it)
        }).observe(mView, Observer<LoginVO> {
            mView.hideLoadingDialog()
            // 0 means the first-time password has not been changed yet
            if (it.isPasswordChanged == 0)
                mView.navigateToChangeFirstTimePassword()
            else
                mView.navigateToMain()
        })
    }
}
