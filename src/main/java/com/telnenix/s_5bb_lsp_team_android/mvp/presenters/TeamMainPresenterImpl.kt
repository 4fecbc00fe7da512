package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.mvp.views.MainView
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.shared.data.vos.BaseNotificationVO

class TeamMainPresenterImpl : BaseTeamPresenterImpl<MainView>(), TeamMainPresenter {

    /** The list that the last resume observes; the next resume removes its observer. */
    private var mNotificationLiveData: LiveData<List<BaseNotificationVO.NotificationVO>>? = null

    override fun onUIReady(owner: LifecycleOwner) {
        super.onUIReady(owner)
    }

    override fun onResume() {
        // check login
        if (SharedPreferenceUtil.getToken() != null) {
            // The callbacks are empty. Without a token nothing is requested, and hasUnReadNoti is
            // not called.
            mNotificationLiveData?.removeObservers(mView)
            mTeamUserModel.getNotificationList(
                onSuccess = {

                },
                onError = {
                }
            ).also { mNotificationLiveData = it }.observe(mView, Observer {
                it!!.filter {
                    // An item counts as unread when isRead() is 0. A single such item sets the
                    // flag to true.
                    it.isRead() == 0
                }.run {
                    mView.hasUnReadNoti(this.isNotEmpty())
                }
            })
        }
    }
}
