/*
 * Singleton model that sends login, password, logout, profile and notification requests through
 * mApi. Profile and notification results are written into the Room database (mDatabase), and the
 * DAO's LiveData is returned, so screens watch stored rows rather than the raw response. The Rx
 * chains subscribe on the io scheduler and run callbacks on the main thread, and their
 * subscriptions go into one shared CompositeDisposable. Notification paging depends on call order:
 * getNotificationList saves the next-page URL that loadMoreNotification later reads.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnenix.s_5bb_lsp_team_android.data.models.BaseAppModel
import com.telnenix.s_5bb_lsp_team_android.data.models.TeamUserModel
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.data.vos.LoginVO
import com.telnenix.shared.data.vos.TeamProfileVO
import com.telnenix.shared.utils.debugErrorLog
import com.telnenix.shared.utils.debugLog
import com.telnenix.shared.utils.disposeBy
import com.telnenix.shared.utils.handleError
import com.telnenix.shared.utils.subscribeBaseResponse
import com.telnenix.shared.utils.subscribeDataResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

// Kotlin Object
object TeamUserModelImpl : BaseAppModel(), TeamUserModel {

    // 5bb Data Fields
    private var loadMoreNotificationUrl: String? = null
    /**
     * Holds the profile and notification subscriptions; since this is a Kotlin object, the bag
     * lasts as long as the singleton does.
     */
    private var disposeBag = CompositeDisposable()


    /* Login */
    override fun login(
        phoneNumber: String,
        password: String,
        onError: (String) -> Unit
    ): LiveData<LoginVO> {
        // Returned at once and empty; it gets a value only on success, and on failure onError runs
        // while it stays empty. postValue may be called from any thread.
        val loginData = MutableLiveData<LoginVO>()
        // The FCM token saved in preferences goes with the credentials, and on success the
        // returned auth token is stored through SharedPreferenceUtil.
        mApi.login(phoneNumber, password, SharedPreferenceUtil.getFCMToken())
            .subscribeDataResponse(onSuccess =  {
                loginData.postValue(it)
                SharedPreferenceUtil.saveToken(it.token)
            }, onError = {
                onError(it)
            })
        return loginData
    }

    /* FirstTime Login */
    override fun changeFirstTimePassword(
        password: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // The message string from the response is passed to onSuccess unchanged.
        mApi.changeFirstTimePassword(requireToken, password)
            .subscribeBaseResponse(onSuccess = {
                onSuccess(it)
            }, onError = {
                onError(it)
            })

    }

    /* Logout */
    override fun logOut(onSuccess: () -> Unit, onError: (String) -> Unit) {
        // Local data is wiped only after the server accepts the logout; on error the stored token
        // and tables are kept.
        mApi.logOut(requireToken)
            .subscribeBaseResponse(onSuccess = {
                deleteUserData()
                onSuccess()
            }, onError = {
                onError(it)
            })
    }

    /* Profile */
    override fun getProfile(onSuccess: () -> Unit, onError: (String) -> Unit): LiveData<TeamProfileVO> {
       // The response is unwrapped to its data and inserted into Room; errors from either step
       // reach the same error callback.
       val disposable =  mApi.loadTeamProfile(requireToken)
            .map {
                it.data
            }
           .flatMapSingle { it ->
              mDatabase.teamProfileDao().insertProfile(it)
           }
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe({
               debugLog("Profile data into Room $it")
               onSuccess()
           },{
               debugErrorLog("Get Profile data Api Failed.")
               it.handleError(onError)
           })
        disposable.disposeBy(disposeBag)
        // Room's LiveData emits whatever profile is stored once it is observed, then emits again
        // after the insert, so callers can show cached data before the request finishes.
        return mDatabase.teamProfileDao().getProfile()
    }

    /* Notification */
      override fun getNotificationList(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<List<BaseNotificationVO.NotificationVO>> {
        val disposable = mApi.getNotifications(requireToken)
            .takeWhile {
                // A response that is not OK throws here, so the map and database steps never run
                // for it.
                if (it.isResponseOk()) {
                    return@takeWhile true
                }
                // Fails the stream, so onError gets the message on the main thread.
                throw Exception(it.message)
            }
            .map {
                // Saved before the insert; when meta or nextPage is null the field becomes null
                // and loadMoreNotification does nothing.
                loadMoreNotificationUrl = it.meta?.nextPage
                return@map it.data
            }
            .flatMapSingle { it ->
                mDatabase.notificationDao().deleteNotificationList()
                // The Single from this insert is what reaches onSuccess and the debug log.
                mDatabase.notificationDao().insertNotificationList(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess()
                debugLog("Insert Notification Data into Room $it")
            }, {
                debugLog("Notification Api Failed..")
                it.handleError(onError)
            })
        disposable.disposeBy(disposeBag)
        return  mDatabase.notificationDao().getNotificationList()
    }

    override fun loadMoreNotification(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Copied into a local val so the null check holds for the request even though the field is
        // a mutable var. When it is null, no request is made and neither callback is called.
        val nextUrl = loadMoreNotificationUrl
        if (nextUrl != null) {
            val disposable = mApi.loadMoreNotifications(requireToken, nextUrl)
                .takeWhile {
                    if (it.isResponseOk()) {
                        return@takeWhile true
                    }
                    throw Exception(it.message)
                }
                .map {
                    // Each page moves the cursor forward, for example page 1 gives URL X, loading
                    // X returns nextPage null, and later calls return early. These pages are
                    // inserted without a delete, so they are added to the rows already stored.
                    loadMoreNotificationUrl = it.meta?.nextPage
                    return@map it.data
                }
                .flatMapSingle { it ->
                    mDatabase.notificationDao().insertNotificationList(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess()
                    debugLog("Insert Notification Data into Room $it")
                }, {
                    debugLog("Notification load more Api Failed..")
                    it.handleError(onError)
                })
            disposable.disposeBy(disposeBag)
        }
    }

    override fun updateIsRead(
        data: BaseNotificationVO.NotificationVO,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        val disposable = mApi.updateNotificationRead(requireToken, data.id)
            .takeWhile {
                if (it.isResponseOk()) {
                    return@takeWhile true
                }
                // Fails the stream, so onError gets the message on the main thread.
                throw Exception(it.message)
            }
            .flatMapSingle {
                // Runs only after the server accepts the change, and sets isRead on the caller's
                // own object before it is written to Room.
                data.isRead = 1
                mDatabase.notificationDao().updateNotification(data)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess()
                debugLog("Update Read notification Room $it")
            }, {
                debugLog("Update Read notification Api Failed..")
                it.handleError(onError)
            })
        disposable.disposeBy(disposeBag)
    }

    /* User Utils */
    fun deleteUserData() {
        // Preferences are cleared at once, while the table wipe runs on AsyncTask's background
        // executor because Room rejects clearAllTables on the main thread.
        SharedPreferenceUtil.clearData()
        AsyncTask.execute {
            mDatabase.clearAllTables()
        }
    }
}
