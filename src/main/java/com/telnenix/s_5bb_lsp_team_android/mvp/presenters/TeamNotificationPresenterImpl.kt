/*
 * Loads the team user's notifications and binds them as one flat list of day headers, each
 * followed by that day's items, newest first. Each emission from the model's observed data
 * regroups everything by creation day and rebuilds the list, while loadMore only requests more.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamNotificationView
import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.utils.SharedUtils
import com.telnenix.shared.utils.debugErrorLog

class TeamNotificationPresenterImpl : BaseTeamPresenterImpl<TeamNotificationView>(),TeamNotificationPresenter {

    private var mNotificationList : List<BaseNotificationVO> = listOf()
    /**
     * Keyed by the "yyyy-MM-dd" part of createdAt and replaced whole on each emission.
     */
    private var mNotificationGroup : MutableMap<String,List<BaseNotificationVO.NotificationVO>> = mutableMapOf()

    /**
     * True while a loadMore request is pending; the first load's success also clears it.
     */
    private var loadMoreLoading = false

    override fun onUIReady(owner: LifecycleOwner) {
        super.onUIReady(owner)
        mView.showLoadingDialog()
        mTeamUserModel.getNotificationList({
            mView.hideLoadingDialog()
            loadMoreLoading = false
        },{ errorMessage ->
            mView.hideLoadingDialog()
            mView.showErrorMessage(errorMessage)
        })
            .observe(mView, Observer { list ->

                mNotificationGroup = list
                    // Save each group of notification by date
                    .groupBy { notiVO ->
                        SharedUtils.changeDateFormat(
                            notiVO.createdAt,
                            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            outputFormat = "yyyy-MM-dd"
                        )
                    }
                    .toMutableMap()

                showNotifications()
            })
    }

    override fun onClickNoti(data: BaseNotificationVO.NotificationVO) {

        // Navigation needs both fields, but the read flag is updated either way and its result is
        // only logged.
        if(data.requestId != null && data.requestType != null){
            mView.navigateToRequestDetails(data)
        }

        mTeamUserModel.updateIsRead(data,{
            Log.d("Notification","Update is_read")
        },{
            Log.e("Notification","Error update!")
        })

    }

    override fun loadMore() {

        // Ignores calls until the pending request's callback clears the flag; nothing is bound
        // here, since the list changes only through the onUIReady observer.
        if (loadMoreLoading)
            return

        loadMoreLoading = true

        mTeamUserModel.loadMoreNotification({
            loadMoreLoading = false
        },{
            loadMoreLoading = false
            debugErrorLog(it)
        })

    }

    // Generate Notification VO for showing in list
    private fun showNotifications(){

        val list = mutableListOf<BaseNotificationVO>()
        // sort group by date
        val sorted : MutableMap<String,List<BaseNotificationVO.NotificationVO>> = mutableMapOf()
        // Day keys sort as text, which for "yyyy-MM-dd" puts the newest first; mutableMapOf keeps
        // insertion order, so that order survives the copy.
        mNotificationGroup.entries.sortedByDescending {
            it.key.replace("_","")
        }.forEach {
            sorted[it.key] = it.value
        }

        sorted.forEach{
            list.add(BaseNotificationVO.NotificationHeaderVO(it.key))
            // Within a day, higher ids come first: ids 3, 9, 7 are added as 9, 7, 3.
            it.value.sortedByDescending { noti-> noti.id }.forEach { vo-> list.add(vo) }
        }

        mNotificationList = list

        mView.bindNotiList(list)
    }
}
