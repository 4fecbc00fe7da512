/*
 * Fetches and sends on-call repair work for a team. loadRepairData saves the fetched repair into
 * Room and returns Room's LiveData. The other methods pass each API call straight to the shared
 * subscribe helpers with the caller's callbacks. Every request carries requireToken, with numeric
 * ids sent as strings.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import androidx.lifecycle.LiveData

import com.telnenix.s_5bb_lsp_team_android.data.models.BaseAppModel
import com.telnenix.s_5bb_lsp_team_android.data.models.TeamOnCallModel
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.RepairVO
import com.telnenix.shared.utils.debugErrorLog
import com.telnenix.shared.utils.debugLog
import com.telnenix.shared.utils.disposeBy
import com.telnenix.shared.utils.handleError
import com.telnenix.shared.utils.subscribeBaseResponse
import com.telnenix.shared.utils.subscribeDataResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * As a singleton object, its disposeBag is shared by every caller of loadRepairData.
 */
object TeamOnCallModelImpl : BaseAppModel(), TeamOnCallModel {

    /**
     * Holds the subscriptions started by loadRepairData.
     */
    private var disposeBag = CompositeDisposable()

    //live data
    override fun loadRepairData(requestId: Int, onSuccess: () -> Unit, onError: (String) -> Unit): LiveData<RepairVO> {
        val disposable = mApi.getRepairData(requireToken, requestId.toString())
                .takeWhile { responseData ->
                    // Any other code fails the stream, so onError gets the message on the main thread.
                    return@takeWhile if (responseData.code == 200)
                        // The predicate never returns false: it returns true or throws, so no
                        // response ends the stream early.
                        true
                    else
                        throw Exception(responseData.message)
                }
                .flatMapSingle { responseData ->
                    responseData.data?.let { repairData ->
                        mDatabase.repairDao().deleteRepairById(requestId)
                        // This runs on the io scheduler, since observeOn comes after
                        // flatMapSingle. Any stored row for requestId is deleted before the new
                        // one is inserted. A response with null data maps to Single.just(0L), so
                        // the stream still succeeds without touching Room.
                        mDatabase.repairDao().insertRepair(repairData)
                    } ?: Single.just(0L)

                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread. The value is the insert's result, or 0L when no
                    // data came back.
                    onSuccess()
                    debugLog("Repair data into Room $it")
                }) { err ->
                    handleError(err, onError)
                    debugErrorLog("Get Repair data Api Failed.")
                }
        // Keeps the subscription in disposeBag rather than dropping it.
        disposeBy(disposable, disposeBag)

        // Returned at once, before the request finishes, so observers first see any row already
        // stored and then the refreshed one.
        return mDatabase.repairDao().getRepairById(requestId)

    }

    /**
     * Nullable ids go to the API unchanged.
     */
    override fun storeRepair(requestId: Int, onuId: Int?, fpcId: Int?, fiberCableId: Int?, fiberCableLength: String?, terminationBoxId: Int?, onuAdapterId: Int?,
                             onSuccess: (RepairVO) -> Unit, onError: (String) -> Unit) {

        subscribeDataResponse(mApi.storeRepairData(requireToken, requestId.toString(),
                onuId, fpcId, fiberCableId, fiberCableLength, terminationBoxId, onuAdapterId), {
            // The caller is told of success before the local save starts. The save's errors go to
            // an empty handler.
            onSuccess(it)
            // the insert is lazy and only runs once subscribed
            mDatabase.repairDao().insertRepair(it)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})

        }, onError)

    }

    override fun storeRemark(requestId: Int, remarkInfo: String, onSuccess: (RemarkVO) -> Unit, onError: (String) -> Unit) {
        // Remarks are created under a request id but updated and deleted by remark id.
        subscribeDataResponse(mApi.storeOnCallRemark(requireToken, requestId.toString(), remarkInfo), onSuccess, onError)
    }

    override fun updateRemark(remarkId: Int, remarkInfo: String, onSuccess: (RemarkVO) -> Unit, onError: (String) -> Unit) {
        subscribeDataResponse(mApi.updateOnCallRemark(requireToken, remarkId.toString(), remarkInfo), onSuccess, onError)
    }

    override fun deleteRemark(remarkId: Int, onSuccess: () -> Unit, onError: (String) -> Unit) {
        subscribeBaseResponse(mApi.deleteOnCallRemark(requireToken, remarkId.toString()), { onSuccess() }, onError)
    }

    override fun storeOnCallStep(requestId: Int, onSuccess: () -> Unit, onError: (String) -> Unit) {
        subscribeBaseResponse(mApi.storeOnCallStep(requireToken, requestId.toString()), { onSuccess() }, onError)
    }

    override fun storeImage(requestId: Int, image: File, onSuccess: (ImageVO) -> Unit, onError: (String) -> Unit) {
        // Uploads the file as a part named "image", with the request id sent as a plain-text body.
        subscribeDataResponse(mApi.storeImageRepair(requireToken, prepareFilePart(image, "image"), getTextPlainOriginRequestBody(requestId.toString())),
                onSuccess, onError)
    }

    override fun deleteImage(imageId: Int, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // Deletes by image id alone, with no request id.
        subscribeBaseResponse(mApi.deleteImage(requireToken, imageId.toString()), { onSuccess() }, onError)
    }
}
