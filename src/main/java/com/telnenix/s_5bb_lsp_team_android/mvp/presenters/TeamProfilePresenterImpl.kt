/*
 * Loads the team user's profile when the UI is ready and binds each non-null value, and logs out
 * on request; both calls show a loading dialog and show the error text on failure.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamProfileView
import com.telnenix.shared.data.vos.TeamProfileVO

class TeamProfilePresenterImpl : BaseTeamPresenterImpl<TeamProfileView>(),TeamProfilePresenter {
    override fun onUIReady(owner: LifecycleOwner) {
        mView.showLoadingDialog()
        mTeamUserModel.getProfile({
            mView.hideLoadingDialog()
        },{
            mView.hideLoadingDialog()
            mView.showErrorMessage(it)
        })
            .observe(owner, Observer<TeamProfileVO> {
                if(it != null)
                    mView.bindProfile(it)
            })
    }

    override fun onTapLogout() {
        mView.showLoadingDialog()
        // The view goes to login only on success; on failure it stays and shows an error.
        mTeamUserModel.logOut({
            mView.hideLoadingDialog()
            mView.navigateToLogin()
        },{
            mView.hideLoadingDialog()
            mView.showErrorMessage(it)
        })
    }

}
