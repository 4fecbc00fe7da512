/*
 * On-call repair work for a single request: loadRepairData returns a LiveData to observe, while
 * the step, repair, image and remark calls report only through callbacks. Images and remarks are
 * created by request id and later changed or removed by their own ids.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models

import androidx.lifecycle.LiveData

import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.RepairVO

import java.io.File

interface TeamOnCallModel {

    /**
     * Takes no step name, unlike storeInstallationStep, so the request id alone decides what is
     * recorded.
     */
    fun storeOnCallStep(
        requestId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Repair data arrives only through the returned LiveData, because onSuccess carries nothing.
     */
    fun loadRepairData(
        requestId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<RepairVO>

    /**
     * Each used item's id, and the fibre cable length, may be null when it was not chosen.
     */
    fun storeRepair(
        requestId: Int,
        onuId: Int?,
        fpcId: Int?,
        fiberCableId: Int?,
        fiberCableLength: String?,
        terminationBoxId: Int?,
        onuAdapterId: Int?,
        onSuccess: (RepairVO) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * onSuccess receives the stored image.
     */
    fun storeImage(
        requestId: Int,
        image: File,
        onSuccess: (ImageVO) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Removes an image by the id from the ImageVO that storeImage returned.
     */
    fun deleteImage(
        imageId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )

    fun storeRemark(
        requestId: Int,
        remarkInfo: String,
        onSuccess: (RemarkVO) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * onSuccess receives the updated remark.
     */
    fun updateRemark(
        remarkId: Int,
        remarkInfo: String,
        onSuccess: (RemarkVO) -> Unit,
        onError: (String) -> Unit
    )

    fun deleteRemark(
        remarkId: Int,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    )
}
