/*
 * Survey, splicing and cabling loads return a LiveData for the caller to observe, and their
 * onSuccess takes no argument, so it only signals that the call finished. Activation and inventory
 * loads hand their result to onSuccess instead. Remark, image and step changes report only through
 * callbacks: most are addressed by installation id, while activation remarks and images are
 * addressed by their own ids. The OLT, FDT, FAT and FAT port lookups take no callbacks and return
 * LiveData directly, and their parameters chain, so an OLT id narrows the FDTs, an FDT id narrows
 * the FATs and a FAT id narrows the ports.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models

import androidx.lifecycle.LiveData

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

import java.io.File

/**
 * Installation steps: survey, splicing, cabling, activation and inventory. Callbacks are required;
 * onError receives a message string.
 */
interface TeamInstallationModel {

    /**
     * Survey data arrives only through the returned LiveData, because onSuccess carries nothing.
     */
    fun loadSurveyData(
        installationId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<SurveyVO>

    /**
     * surveyStepId picks the step, and status is passed on as a free string.
     */
    fun updateSurveyStatus(
        installationId: Int,
        surveyStepId: Int,
        status: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    fun addSurveyRemark(
        installationId: Int,
        surveyStepId: Int,
        remarkInfo: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    /**
     * The remark is found by surveyIssueName plus remarkId, not by the surveyStepId that
     * addSurveyRemark takes.
     */
    fun deleteSurveyRemark(
        installationId: Int,
        surveyIssueName: String,
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    fun updateSurveyRemark(
        installationId: Int,
        remarkId: Int,
        remarkInfo: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    /**
     * onSuccess receives the stored ImageVO, which is where a caller gets the id that deleteImage
     * needs.
     */
    fun uploadImage(
        installationId: Int,
        image: File,
        onSuccess: (ImageVO) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Needs only the image id, with no installation id.
     */
    fun deleteImage(
        imageId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Splicing data arrives only through the returned LiveData.
     */
    fun loadSplicingData(
        installationId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<SplicingDBVO>

    fun loadCablingData(
        installationId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<CablingDBVO>

    /**
     * Cabling remarks are added by installation id and then edited or deleted by installation id
     * plus remarkId.
     */
    fun storeCablingRemark(
        installationId: Int,
        remark: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    fun deleteCablingRemark(
        installationId: Int,
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    fun editCablingRemark(
        installationId: Int,
        remarkId: Int,
        remarkInfo: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Splicing remarks use the same id pattern as the cabling remark methods.
     */
    fun storeSplicingRemark(
        installationId: Int,
        remark: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    fun deleteSplicingRemark(
        installationId: Int,
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    fun editSplicingRemark(
        installationId: Int,
        remarkId: Int,
        remarkInfo: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    /**
     * step is a free string naming the installation step to record.
     */
    fun storeInstallationStep(
        installationId: Int,
        step: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Unlike the survey, splicing and cabling loads, the result is handed to onSuccess and no
     * LiveData is returned.
     */
    fun loadActivationData(
        installationId: Int,
        onSuccess: (ONUActivationVO) -> Unit,
        onError: (String) -> Unit
    )

    fun storeActivationRemark(
        installationId: Int,
        remarkInfo: String,
        onSuccess: (RemarkVO) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Activation remarks are addressed by remarkId alone once they are stored.
     */
    fun updateActivationRemark(
        remarkId: Int,
        remarkInfo: String,
        onSuccess: (RemarkVO) -> Unit,
        onError: (String) -> Unit
    )

    fun deleteActivationRemark(
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    fun loadAllInventory(
        onSuccess: (AllInventoryVO) -> Unit,
        onError: (String) -> Unit
    )

    fun getFATByFDTId(fdtID: Int): LiveData<List<FATVO>>

    fun getFATPortByFATId(fatID: Int): LiveData<List<FATPortVO>>

    /**
     * Only onuTypeId, routerSerialNo and onuAdapterId may be null, while every other id is
     * required, and the cable length is passed as a string. onSuccess receives the resulting
     * activation record.
     */
    fun storeActivation(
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
        onError: (String) -> Unit
    )

    /**
     * Takes no callbacks and returns nothing, so a caller cannot tell when it finishes or whether
     * it failed.
     */
    fun loadUpdatedOLTList()

    fun searchByOLTName(name: String): LiveData<List<OLTVO>>

    fun searchFDTByOLTID(oltId: Int): LiveData<List<FDTVO>>

    /**
     * The name search is limited to FDTs under the given OLT id.
     */
    fun searchByFDTName(OLTID: Int, name: String): LiveData<List<FDTVO>>
}
