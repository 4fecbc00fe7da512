/*
 * Keeps an installation's cabling, splicing and survey data in step with the server, and passes
 * the other installation calls on to the API. Each of the three load methods starts a request on
 * the io scheduler and writes each good response into the local database through the replace
 * helpers at the end. It returns the database LiveData at once, so callers see the stored data now
 * and the written data later. Remark and status changes call the API, then start a silent reload
 * of the matching data; image, activation and inventory calls hand the response straight to the
 * callbacks. OLT, FDT, FAT and port lookups read only the local OLT database.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.telnenix.s_5bb_lsp_team_android.data.models.BaseAppModel
import com.telnenix.s_5bb_lsp_team_android.data.models.TeamInstallationModel
import com.telnenix.s_5bb_lsp_team_android.data.vos.CablingDBVO
import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO
import com.telnenix.shared.data.vos.AllInventoryVO
import com.telnenix.shared.data.vos.FATPortVO
import com.telnenix.shared.data.vos.FATVO
import com.telnenix.shared.data.vos.FDTVO
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.OLTVO
import com.telnenix.shared.data.vos.ONUActivationVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.SurveyVO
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
 * A Kotlin object, so one instance and one disposeBag serve every caller, and repeated loads for
 * the same installation run side by side rather than replacing one another.
 */
object TeamInstallationModelImpl: BaseAppModel(), TeamInstallationModel {

    /**
     * Gathers, through disposeBy, the subscriptions of the chains that call subscribe directly in
     * this object; the subscribeBaseResponse and subscribeDataResponse calls are not added to it
     * by this code.
     */
    private var disposeBag: CompositeDisposable = CompositeDisposable()

    override fun loadCablingData(
        installationId: Int,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ): LiveData<CablingDBVO>{

        // A non-200 response fails the stream in takeWhile, so onError gets its message on the
        // main thread, as it gets any other failure.
        mApi.getCablingData(requireToken, installationId.toString())
            .takeWhile { baseResponse ->
                (baseResponse.statusCode == 200) || throw Exception(baseResponse.errorMessage)
            }
            .map { baseResponse ->
                baseResponse.data }
            .flatMapSingle { cablingDataVO ->
                deleteOldDataAndLatestCableData(installationId, cablingDataVO)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs only after the Single from deleteOldDataAndLatestCableData has
                    // succeeded, so the new remarks have already gone through the database write;
                    // it runs once for each response the API stream emits.
                    onSuccess()
                },
                { error: Throwable ->
                    error.handleError(onError)
                }
            ).disposeBy(disposeBag)

        // Built after the request has only been scheduled, so the caller gets it before any
        // response and sees server data only once the write in the chain above has landed.
        return mDatabase.cablingDBDao().getCablingDataById(installationId)
    }

    override fun loadSplicingData(
        installationId: Int,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ): LiveData<SplicingDBVO>{

        // Same flow as loadCablingData: a non-200 response reaches onError, and the result is
        // seen only through the database LiveData returned below.
        mApi.getSplicingData(requireToken, installationId.toString())
            .takeWhile { baseResponse ->
                (baseResponse.statusCode == 200) || throw Exception(baseResponse.errorMessage)
            }
            .map { baseResponse ->
                baseResponse.data }
            .flatMapSingle { splicingDataVO ->
                deleteOldDataAndLatestSplicingData(installationId, splicingDataVO)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // As in the cabling load, this waits for the splicing write's Single to
                    // succeed.
                    onSuccess()
                },
                { error: Throwable ->
                    error.handleError(onError)
                }
            ).disposeBy(disposeBag)

        return mDatabase.splicingDBDao().getSplicingDataById(installationId)
    }

    override fun storeCablingRemark(
        installationId: Int,
        remark: String,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // The remark is sent under installationId, converted to a string for the API.
        mApi.storeCablingRemark(requireToken, installationId.toString(),remark)
            .subscribeBaseResponse({
                // loadForUpdateCablingData only starts a background request, so onSuccess below
                // runs before the refreshed remarks are stored; they reach the loadCablingData
                // LiveData later.
                loadForUpdateCablingData(installationId)
                onSuccess()
            }, { error: String ->
                onError(error)
            })
    }

    override fun storeSplicingRemark(
        installationId: Int,
        remark: String,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        mApi.storeSplicingRemark(requireToken, installationId.toString(),remark)
            .subscribeBaseResponse({
                // Reloads splicing data, not cabling data, for the same installation, and also
                // returns before that reload finishes.
                loadForUpdateSplicingData(installationId)
                onSuccess()
            }, { error: String ->
                onError(error)
            })

    }

    override fun deleteCablingRemark(
        installationId: Int,
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {

        // The server needs only remarkId; installationId is used only to choose whose cabling data
        // to reload afterwards.
        mApi.deleteCablingRemark(requireToken, remarkId.toString())
            .subscribeBaseResponse({
                loadForUpdateCablingData(installationId)
                onSuccess()
            }, { error: String ->
                onError(error)
            })
    }

    override fun deleteSplicingRemark(
        installationId: Int,
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Same split as deleteCablingRemark: remarkId for the server, installationId for the
        // splicing reload.
        mApi.deleteSplicingRemark(requireToken, remarkId.toString())
            .subscribeBaseResponse({
                loadForUpdateSplicingData(installationId)
                onSuccess()
            }, { error: String ->
                onError(error)
            })
    }

    override fun editCablingRemark(
        installationId: Int,
        remarkId: Int,
        remarkInfo: String,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // remarkInfo becomes the new text of remark remarkId; the reload that follows is what
        // brings the edit into the local cabling row.
        mApi.editCablingRemark(requireToken, remarkId.toString(), remarkInfo)
            .subscribeBaseResponse({
                loadForUpdateCablingData(installationId)
                onSuccess()
            }, { error: String ->
                onError(error)
            })
    }

    override fun editSplicingRemark(
        installationId: Int,
        remarkId: Int,
        remarkInfo: String,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Same order as editCablingRemark: the request, then a splicing reload started, then
        // onSuccess.
        mApi.editSplicingRemark(requireToken, remarkId.toString(), remarkInfo)
            .subscribeBaseResponse({
                loadForUpdateSplicingData(installationId)
                onSuccess()
            }, { error: String ->
                onError(error)
            })
    }

    /**
     * Unlike the cabling and splicing loads, the response data here is a single SurveyVO, which
     * deleteOldDataAndLatestSurveyData tags with installationId before saving.
     */
    override fun loadSurveyData(
        installationId: Int,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ): LiveData<SurveyVO> {
        mApi.getSurveyData(requireToken, installationId.toString())
            .takeWhile {
                // This check runs on the io thread, because observeOn comes later in the chain. A
                // non-200 response fails the stream, so onError gets its message on the main
                // thread.
                if(it.statusCode!=200)
                {
                    throw Exception(it.errorMessage)
                }
                else {
                   // The labelled return leaves only the lambda and lets this response through to
                   // map; a bare return is not allowed inside this non-inline lambda.
                   return@takeWhile true
                }
            }
            .map { baseResponse ->
                baseResponse.data }
            .flatMapSingle { surveyDataVO ->
                deleteOldDataAndLatestSurveyData(installationId, surveyDataVO)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // As in the cabling load, this runs only after the survey write has succeeded.
                    onSuccess()
                },
                { error ->
                    error.handleError(onError)
                }
            ).disposeBy(disposeBag)


        return mDatabase.surveyDao().getSurveyById(installationId)
    }

    override fun addSurveyRemark(
        installationId: Int,
        surveyStepId: Int,
        remarkInfo: String,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // The remark is attached to the survey step surveyStepId; installationId only picks the
        // survey to reload.
        mApi.storeSurveyRemark(requireToken,surveyStepId.toString(),remarkInfo)
            .subscribeDataResponse({
            // onSuccess gets no value, so the caller sees the new remark only through the survey
            // reload started here.
            loadForUpdateSurveyData(installationId)
            onSuccess()
        },
        { error ->
            onError(error)
        })
    }

    override fun updateSurveyRemark(
        installationId: Int,
        remarkId: Int,
        remarkInfo: String,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Edits remark remarkId; the survey reload that follows carries the new text into the
        // stored survey.
        mApi.updateSurveyRemark(requireToken, remarkId.toString(), remarkInfo).subscribeBaseResponse({

            loadForUpdateSurveyData(installationId)
            onSuccess()
        },
        { error ->
            onError(error)
        })
    }

    override fun deleteSurveyRemark(
        installationId: Int,
        surveyIssueName: String,
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Only remarkId goes to the server; installationId picks the survey to reload.
        mApi.deleteSurveyRemark(requireToken, remarkId.toString()).subscribeBaseResponse({

            loadForUpdateSurveyData(installationId)
            onSuccess()
        },
        { error ->
            onError(error)
        })
    }

    override fun updateSurveyStatus(
        installationId: Int,
        surveyStepId: Int,
        status: String,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {

        // status is sent for step surveyStepId, and the reload that follows gives the stored
        // survey the server's copy of that step.
        mApi.storeSurveyStatus(requireToken, surveyStepId.toString(), status)
            .subscribeBaseResponse({
                loadForUpdateSurveyData(installationId)
                onSuccess()
            }, { error ->
                onError(error)
            })
    }

    override fun uploadImage(
        installationId: Int,
        image: File,
        onSuccess: (imageVO: ImageVO) -> Unit,
        onError: (msg: String) -> Unit
    ) {

        // The file goes through prepareFilePart with the name "image", and installationId goes as
        // a string through getTextPlainOriginRequestBody; nothing is stored locally.
        mApi.storeImage(requireToken, prepareFilePart(image, "image"), getTextPlainOriginRequestBody(installationId.toString() ))
            .subscribeDataResponse({
                // The ImageVO from the response is passed on unchanged.
                onSuccess(it)
            }, { error ->
               onError(error)
            })
    }

    override fun deleteImage(
        imageId: Int,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Deletes by imageId on the server only; no local data is reloaded.
        mApi.deleteImage(requireToken, imageId.toString())
            .subscribeBaseResponse({
                onSuccess()
            }, { error ->
               onError(error)
            })
    }

    override fun loadAllInventory(
        onSuccess: (allInventoryVO: AllInventoryVO) -> Unit,
        onError: (msg: String) -> Unit
    ) {

        // Fetches the whole inventory in one call with only the token, and passes the
        // AllInventoryVO on unchanged.
        mApi.getAllInventory(requireToken)
            .subscribeDataResponse({
                onSuccess(it)
            }, { error ->
                onError(error)
            })
    }

    override fun storeActivation(
        installationId: Int,
        requestType: String,
        oltId: Int,
        fdtId: Int,
        fatId: Int,
        fatPortId: Int,
        onuTypeId: Int?,
        routerSerialNo: String?,
        fiberPatchCordId: Int,
        fiberCableId: Int,
        fiberCableLength: String,
        onuAdapterId: Int?,
        onSuccess: (ONUActivationVO) -> Unit,
        onError: (msg: String) -> Unit
    ) {

        // installationId, fiberPatchCordId and fiberCableId are sent as strings; oltId, fdtId,
        // fatId and fatPortId stay Int, and the nullable onuTypeId, routerSerialNo and
        // onuAdapterId are passed as they are, null included.
        mApi.storeActivation(
            requireToken, installationId.toString(), requestType,
            oltId, fdtId, fatId, fatPortId, onuTypeId,
            routerSerialNo, fiberPatchCordId.toString(),
            fiberCableId.toString(), fiberCableLength, onuAdapterId)
            .subscribeDataResponse({

                onSuccess(it)
            },
            { error ->
                onError(error)
            })
    }

    override fun loadActivationData(
        installationId: Int,
        onSuccess: (onuActivationVO: ONUActivationVO) -> Unit,
        onError: (msg: String) -> Unit
    ) {

        // Nothing is cached: each call asks the server and hands the ONUActivationVO straight to
        // onSuccess.
        mApi.getActivationData(requireToken, installationId.toString())
            .subscribeDataResponse({ onuDataVO ->

                onSuccess(onuDataVO)
            }, { error ->
                onError(error)
            })
    }

    override fun storeActivationRemark(
        installationId: Int,
        remarkInfo: String,
        onSuccess: (remark: RemarkVO) -> Unit,
        onError: (msg: String) -> Unit
    ) {

        // Unlike cabling and splicing remarks, activation remarks start no reload; the created
        // RemarkVO itself goes to onSuccess.
        mApi.storeActivationRemark(requireToken, installationId.toString(), remarkInfo)
            .subscribeDataResponse({

                onSuccess(it)

            }, { error: String ->
               onError(error)
            })
    }

    override fun updateActivationRemark(
        remarkId: Int,
        remarkInfo: String,
        onSuccess: (remark: RemarkVO) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // The caller gets the edited RemarkVO, and no local copy is changed here.
        mApi.updateActivationRemark(requireToken, remarkId.toString(), remarkInfo)
            .subscribeDataResponse({

                onSuccess(it)

        }, { error: String ->
            onError(error)
        })
    }

    override fun deleteActivationRemark(
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Server-side delete by remarkId only; onSuccess carries no data and nothing local is
        // reloaded.
        mApi.deleteActivationRemark(requireToken, remarkId.toString())
            .subscribeBaseResponse({

                onSuccess()
            }, { error ->
                onError(error)
            })
    }

    override fun storeInstallationStep(
        installationId: Int,
        step: String,
        onSuccess: () -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Sends the step name for installationId to the server; no local state changes here.
        mApi.storeInstallationStep(requireToken, installationId.toString(), step)
            .subscribeBaseResponse({
                onSuccess()
            }, { error ->
                onError(error)
            })
    }

    override fun searchByOLTName(name: String): LiveData<List<OLTVO>> {

       // Local OLT database only; name goes to the DAO as given, with nothing added to it here.
       return  mOLTDatabase.oltDao().searchByName(name)
    }

    override fun searchFDTByOLTID(oltId: Int): LiveData<List<FDTVO>> {
        return mOLTDatabase.fdtDao().getAvailableFDTListByOLTID(oltId)
    }

    override fun searchByFDTName(
        oltId: Int,
        name: String
    ): LiveData<List<FDTVO>> {

        // Both oltId and name go to the DAO, so the search stays within one OLT.
        return  mOLTDatabase.fdtDao().getAvailableFDTListSearchByName(oltId, name)
    }

    override fun getFATByFDTId(fdtId: Int): LiveData<List<FATVO>> {
        // Reads the local OLT database with the given fdtId; no API call is made.
        return mOLTDatabase.fatDao().getAvailableFATByFATID(fdtId)
    }

    override fun getFATPortByFATId(fatId: Int): LiveData<List<FATPortVO>> {
        // Ports of one FAT, read from the local OLT database.
        return mOLTDatabase.fatPortDao().getFATPortByFATId(fatId)
    }

    /**
     * Silent refresh used after remark changes: a non-200 response makes takeWhile return false,
     * which completes the stream with no write and no callback.
     */
    fun loadForUpdateCablingData(installationId: Int){

        mApi.getCablingData(requireToken, installationId.toString())
            .takeWhile { baseRes -> baseRes.statusCode == 200}
            .map { baseResponse -> baseResponse.data }
            .flatMapSingle { cablingDataVO -> deleteOldDataAndLatestCableData(installationId, cablingDataVO) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error -> error.message
                })
            .disposeBy(disposeBag)
    }

    /**
     * Returns right away; the caller gets no callback when the sync ends.
     */
    override fun loadUpdatedOLTList() {

        // The DAO calls run on a background executor, so they stay off the main thread. The sync
        // asks the server for the lists changed since the last stored date, or all of them.
        AsyncTask.execute(OltSyncRunnable)
    }

    /**
     * Splicing version of loadForUpdateCablingData: same silent completion on a non-200 response.
     */
    fun loadForUpdateSplicingData(installationId: Int){

        mApi.getSplicingData(requireToken, installationId.toString())
            .takeWhile { baseRes -> baseRes.statusCode == 200 }
            .map { baseResponse -> baseResponse.data }
            .flatMapSingle { splicingDataVO -> deleteOldDataAndLatestSplicingData(installationId, splicingDataVO) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error -> error.message
                }).disposeBy(disposeBag)
    }

    /**
     * Survey version of the silent refresh, used after each survey remark or status change.
     */
    fun loadForUpdateSurveyData(installationId: Int){

        mApi.getSurveyData(requireToken, installationId.toString())
            .takeWhile { baseRes -> baseRes.statusCode == 200 }
            .map { baseResponse -> baseResponse.data }
            .flatMapSingle { surveyDataVO -> deleteOldDataAndLatestSurveyData(installationId, surveyDataVO) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error -> error.message
                }).disposeBy(disposeBag)
    }

    /**
     * No observeOn is set, so the consumer and the database inserts run on the io scheduler. The
     * consumer saves the answer's date, so the next call asks only for changes after it; failures
     * are logged and leave the date and the stored lists unchanged.
     */
    fun loadAndSaveLatestOLT(date: String){
        // The base comes from the system property named by OLT_LIST_URL_SETTING, with the literal
        // as the default when it is unset, and date is appended as the latest_updated_date query
        // value exactly as passed.
        mApi.loadLatestedOLTList(System.getProperty(OLT_LIST_URL_SETTING, "https://api.provider.example/api/latest_olt_lists") + "?latest_updated_date="+date)
            .subscribeOn(Schedulers.io())
            .subscribe(LoadAndSaveLatestOLTConsumer, LoadAndSaveLatestOLTErrorConsumer)
            .disposeBy(disposeBag)

    }

    /** Name of the setting that points the OLT list request at another server. */
    const val OLT_LIST_URL_SETTING = "lsp.oltListUrl"

    /**
     * A null remark list becomes an empty one before the CablingDBVO is built, so the write still
     * runs, with no remarks; the Single it returns is what flatMapSingle waits on before
     * onSuccess.
     */
    private fun deleteOldDataAndLatestCableData(installationId: Int, data: List<RemarkVO>?): Single<Long> =
        LoadCablingDataReplacer(installationId).apply(CablingDBVO(installationId, data ?: listOf()))

    /**
     * Same as the cabling helper, with SplicingDBVO and SplicingReplaceFunction.
     */
    private fun deleteOldDataAndLatestSplicingData(installationId: Int, data: List<RemarkVO>?): Single<Long> =
        SplicingReplaceFunction(installationId).apply(SplicingDBVO(installationId, data ?: listOf()))

    /**
     * also changes the received SurveyVO in place, giving it the requested installationId so that
     * it carries the id getSurveyById is queried with in loadSurveyData.
     */
    private fun deleteOldDataAndLatestSurveyData(installationId: Int, data: SurveyVO?): Single<Long> =
        SurveyInsertFunction().apply(data!!.also { it.installationId = installationId })
}
