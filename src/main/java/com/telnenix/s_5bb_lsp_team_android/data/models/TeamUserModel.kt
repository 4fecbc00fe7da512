/*
 * User account operations: login and profile results come through a LiveData, and the notification
 * list is returned as a LiveData that loadMoreNotification extends. The remaining calls report
 * only through callbacks.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models

import androidx.lifecycle.LiveData

import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.data.vos.LoginVO
import com.telnenix.shared.data.vos.TeamProfileVO

interface TeamUserModel {

    /**
     * login takes no onSuccess, so a successful login shows up only as a value in the returned
     * LiveData.
     */
    fun login(
        phoneNumber: String,
        password: String,
        onError: (String) -> Unit
    ): LiveData<LoginVO>

    fun getProfile(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<TeamProfileVO>

    fun logOut(onSuccess: () -> Unit, onError: (String) -> Unit)

    /**
     * Unlike most callbacks here, onSuccess receives a String.
     */
    fun changeFirstTimePassword(
        password: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    )

    fun getNotificationList(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) : LiveData<List<BaseNotificationVO.NotificationVO>>

    fun loadMoreNotification(onSuccess: () -> Unit, onError: (String) -> Unit)

    /**
     * Takes the whole notification object rather than only its id.
     */
    fun updateIsRead(
        data: BaseNotificationVO.NotificationVO,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )
}
