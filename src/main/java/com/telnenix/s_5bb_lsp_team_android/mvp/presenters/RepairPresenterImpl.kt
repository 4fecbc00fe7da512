/*
 * Drives a repair screen for one request: it loads the repair record, keeps local copies of its
 * remarks, images and four inventory pick lists, and sends the user's edits back through the team
 * models. getRepairData has to run first, because it stores the request id that storeRepair,
 * addRemark, onClickFinish and addImage send with their calls. Each user-triggered server call
 * shows the loading dialog, hides it in both callbacks and changes local state or rebinds the view
 * only on success. Every emission of the observed repair data reloads the inventory lists, and
 * their selections are reset to the parts the repair already uses.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telnenix.s_5bb_lsp_team_android.mvp.views.RepairView
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.data.vos.ProductUsageVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.RepairVO
import com.telnenix.shared.utils.Debounce
import com.telnenix.shared.utils.FileUtils

class RepairPresenterImpl : BaseTeamPresenterImpl<RepairView>(), RepairPresenter {
    /**
     * Stays 0 until getRepairData runs, so any call made before that sends request id 0.
     */
    private var mRequestId: Int = 0

    /**
     * Holds only the first fiber cable from the inventory; the user never picks it, and
     * storeRepair sends its id only when a length was typed.
     */
    private var fiberCable: InventoryItemVO? = null

    private var mSelectedFPC: InventoryItemVO? = null
    private var mSelectedONU: InventoryItemVO? = null
    private var mSelectedTB: InventoryItemVO? = null
    private var mSelectedONUAdapter: InventoryItemVO? = null
    private var mONUList: MutableList<InventoryItemVO> = mutableListOf()
    private var mFPCList: MutableList<InventoryItemVO> = mutableListOf()
    private var mTBList: MutableList<InventoryItemVO> = mutableListOf()
    private var mONUAdapterList: MutableList<InventoryItemVO> = mutableListOf()
    /**
     * Starts with an empty remark list so remark edits have a list to change before loading; the
     * loaded object may carry null remarks, and then the ?. calls below change nothing.
     */
    private var mRepairData: RepairVO = RepairVO(remarks = mutableListOf())
    private var imageList: MutableList<ImageVO> = mutableListOf()
    /**
     * Used only by checkSelectedItem, which runs on each emission of the repair data observer.
     */
    private var debounce = Debounce(500L)

    override fun onUIReady(owner: LifecycleOwner) {
    }

    override fun getRepairData(orderId: Int) {
        mRequestId = orderId
        mView.showLoadingDialog()
        mTeamOnCallModel.loadRepairData(
            requestId = orderId,
            onSuccess = {
                mView.hideLoadingDialog()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        ).observe(mView, Observer {
            it?.let {
                mRepairData = it
                // The view and later image adds and deletes share this list object; null images
                // become a new empty list.
                imageList = it.images ?: mutableListOf()

                mView.bindImages(imageList)
                mView.bindData(it)
            }

            // Runs even when the emission is null: the inventory lists are still replaced, but the
            // mSelected fields keep their old values.
            checkSelectedItem(it?.productUsage)
        })
    }

    override fun storeRepair(fiberCableLength: String) {
        mView.showLoadingDialog()

        val fiberCableId: Int?
        val fiberCableL: String?
        if (fiberCableLength.isEmpty()) {
            fiberCableId = null
            fiberCableL = null
        } else {
            fiberCableL = fiberCableLength
            fiberCableId = fiberCable?.id
        }

        // Each selected id is null when nothing in its list is selected, including when the user
        // toggled the item off again.
        mTeamOnCallModel.storeRepair(
            requestId = mRequestId,
            onuId = mSelectedONU?.id,
            fpcId = mSelectedFPC?.id,
            fiberCableId = fiberCableId,
            fiberCableLength = fiberCableL,
            terminationBoxId = mSelectedTB?.id,
            onuAdapterId = mSelectedONUAdapter?.id,
            onSuccess = {
                mView.hideLoadingDialog()
                mView.bindData(it)
                mView.completeOnCallStore()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    override fun onClickDelete(remark: RemarkVO) {
        mView.showLoadingDialog()
        // The remark is removed locally only after the server confirms; remove drops the first
        // element equal to it.
        mTeamOnCallModel.deleteRemark(
            remarkId = remark.id,
            onSuccess = {
                mView.hideLoadingDialog()
                mRepairData.remarks?.remove(remark)
                mView.bindData(mRepairData)
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    override fun onClickEdit(remark: RemarkVO) {
        mView.showRemarkDialog(remark)
    }

    // Clicking an item toggles it; at most one item in the list stays selected.
    override fun clickRouter(router: InventoryItemVO) {
        mONUList.forEach {
            // Example: for ids 1, 2 and 3 with 2 selected, clicking 2 clears all three, and
            // clicking 3 leaves only 3 selected.
            it.isSelected = it.id == router.id && !it.isSelected
        }
        // Becomes null when the click deselected the only selected item.
        mSelectedONU = mONUList.firstOrNull { it.isSelected }

        mView.bindONU(mONUList)
    }

    /**
     * Uses the same toggle rule as clickRouter, for the fiber patch cords.
     */
    override fun clickFPC(router: InventoryItemVO) {
        mFPCList.forEach {
            it.isSelected = it.id == router.id && !it.isSelected
        }
        mSelectedFPC = mFPCList.firstOrNull { it.isSelected }

        mView.bindFPC(mFPCList)
    }

    /**
     * Same toggle rule, for the termination boxes.
     */
    override fun chooseTB(data: InventoryItemVO) {
        mTBList.forEach {
            it.isSelected = it.id == data.id && !it.isSelected
        }
        mSelectedTB = mTBList.firstOrNull { it.isSelected }

        mView.bindTerminationBox(mTBList)
    }

    /**
     * Same toggle rule, for the ONU adapters.
     */
    override fun chooseONUAdapter(data: InventoryItemVO) {
        mONUAdapterList.forEach {
            it.isSelected = it.id == data.id && !it.isSelected
        }
        mSelectedONUAdapter = mONUAdapterList.firstOrNull { it.isSelected }

        mView.bindONUAdapter(mONUAdapterList)
    }

    override fun addRemark(remarkInfo: String) {
        mView.showLoadingDialog()
        mTeamOnCallModel.storeRemark(
            requestId = mRequestId,
            remarkInfo = remarkInfo,
            onSuccess = {
                mView.hideLoadingDialog()
                mRepairData.remarks?.add(it)
                mView.bindData(mRepairData)
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    override fun editRemark(data: RemarkVO) {
        mView.showLoadingDialog()
        mTeamOnCallModel.updateRemark(
            remarkId = data.id,
            remarkInfo = data.name,
            onSuccess = {
                mView.hideLoadingDialog()
                mRepairData.remarks?.forEach {
                    // The match is by id, so data does not need to be the same instance as the
                    // stored remark; only the name is copied over.
                    if (it.id == data.id) {
                        it.name = data.name
                    }
                }
                mView.bindData(mRepairData)
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    /**
     * Sends only the request id; the chosen parts are saved by storeRepair, not here.
     */
    override fun onClickFinish() {
        mView.showLoadingDialog()
        mTeamOnCallModel.storeOnCallStep(
            requestId = mRequestId,
            onSuccess = {
                mView.hideLoadingDialog()
                mView.completeStepStore()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    override fun addImage(data: Uri) {
        // Turns the picked Uri into a file; when that gives null, the error is shown and no
        // loading dialog opens.
        val file = FileUtils.getFile(
            mView.getContext(),
            data
        )

        if (file != null) {
            mView.showLoadingDialog()
            // The returned image is appended to the shared list only after the upload succeeds.
            mTeamOnCallModel.storeImage(
                requestId = mRequestId,
                image = file,
                onSuccess = {
                    imageList.add(it)
                    mView.hideLoadingDialog()
                    mView.bindImages(imageList)
                },
                onError = {
                    mView.hideLoadingDialog()
                    mView.showErrorMessage(it)
                })

        } else {
            mView.showErrorMessage("File not found!")
        }

    }

    /**
     * This overload is picked by the ImageVO parameter type; the image leaves the local list only
     * after the server deletes it.
     */
    override fun onClickDelete(data: ImageVO) {
        mView.showLoadingDialog()
        mTeamOnCallModel.deleteImage(
            imageId = data.id,
            onSuccess = {
                mView.hideLoadingDialog()
                imageList.remove(data)
                mView.bindImages(imageList)
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    // Loads all inventory and marks the items already used by the repair as selected.
    private fun checkSelectedItem(data: ProductUsageVO?) {
        debounce.attempt {
            mTeamInstallationModel.loadAllInventory(
                onSuccess = {
                    mONUList = it.onuType
                    mFPCList = it.fiberPatchCord
                    fiberCable = it.fiberCable.firstOrNull()
                    mONUAdapterList = it.onuAdapter
                    mTBList = it.terminationBox

                    if (data != null) {
                        mONUList.forEach {
                            // A missing usage field compares against 0, so a null onuType selects
                            // no ONU unless an inventory item has id 0.
                            it.isSelected = it.id == (data.onuType?.id ?: 0)
                        }
                        mFPCList.forEach {
                            it.isSelected = it.id == (data.fiberPatchCord?.id ?: 0)
                        }
                        mTBList.forEach {
                            it.isSelected = it.id == (data.terminationBox?.id ?: 0)
                        }
                        mONUAdapterList.forEach {
                            it.isSelected = it.id == (data.onuAdapter?.id ?: 0)
                        }

                        // The selection fields are recomputed only when usage data is present;
                        // otherwise they keep what they held before.
                        mSelectedONU = mONUList.firstOrNull { it.isSelected }
                        mSelectedFPC = mFPCList.firstOrNull { it.isSelected }
                        mSelectedTB = mTBList.firstOrNull { it.isSelected }
                        mSelectedONUAdapter = mONUAdapterList.firstOrNull { it.isSelected }
                    }
                    mView.bindONU(mONUList)
                    mView.bindFPC(mFPCList)
                    mView.bindTerminationBox(mTBList)
                    mView.bindONUAdapter(mONUAdapterList)
                },
                onError = {
                    mView.showErrorMessage(it)
                })
        }
    }

    override fun deleteRemark(data: RemarkVO) {
    }
}
