/*
 * Presenter for an ONU activation screen. It loads one installation's activation data, restores
 * the saved OLT, FDT, FAT, FAT port and inventory choices, lets the user search and pick network
 * points, manages images and remarks, and validates and stores the activation. getActivationData
 * must run first, because it sets the installation id and request type that the later calls read.
 * On success it binds the data, then calls setSelectedForSpinner and checkSelectedItem. The
 * current and saved fields and the working lists are shared by all handlers, and every LiveData
 * observe call passes mView!! as its lifecycle owner, so those calls need an attached view.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import android.net.Uri
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.mvp.views.ONUActivationView
import com.telnenix.shared.data.vos.FATPortVO
import com.telnenix.shared.data.vos.FATVO
import com.telnenix.shared.data.vos.FDTVO
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.data.vos.NONE_ID
import com.telnenix.shared.data.vos.OLTVO
import com.telnenix.shared.data.vos.ONUActivationVO
import com.telnenix.shared.data.vos.ProductUsageVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.getId
import com.telnenix.shared.data.vos.getNoneItem
import com.telnenix.shared.data.vos.isNone
import com.telnenix.shared.utils.Debounce
import com.telnenix.shared.utils.FileUtils

class ONUActivationPresenterImpl: BaseTeamPresenterImpl<ONUActivationView>(), ONUActivationPresenter{
    /**
     * The OLT picked by search tap or restored from loaded data; storeActivation rejects it when
     * null or when its id is 0.
     */
    var mCurrentOLT : OLTVO? = null
    private var mCurrentFDT: FDTVO? = null
    private var mCurrentFAT: FATVO? = null
    private var mCurrentFATPort: FATPortVO? = null

    private var mSelectedRouter: InventoryItemVO? = null
    private var mSelectedFPC: InventoryItemVO? = null
    private var fiberCable: InventoryItemVO? = null
    private var mSelectedONUAdapter: InventoryItemVO? = null

    /**
     * checkSelectedItem puts these none entries at index 0 only when its list doesn't already
     * contain them, so a repeated inventory load adds no second entry.
     */
    private val noneONUAdapter: InventoryItemVO = InventoryItemVO().getNoneItem()
    private val noneRouter: InventoryItemVO = InventoryItemVO().getNoneItem()

    /**
     * The values that came with the loaded activation; loadFATPortList compares mCurrentFAT with
     * mSavedFAT to decide whether to prepend mSavedFATPort.
     */
    private var mSavedOLT: OLTVO? = null
    private var mSavedFDT: FDTVO? = null
    private var mSavedFAT: FATVO? = null
    private var mSavedFATPort: FATPortVO? = null

    /**
     * Stays 0 until getActivationData sets it; image uploads, new remarks, storeActivation and
     * onTapFinish all send it.
     */
    private var mInstallationId: Int = 0
    /**
     * Compared with "relocation" in checkSelectedItem to decide whether the router list gets a
     * none entry.
     */
    private var mRequestType: String = ""
    private var imageList : MutableList<ImageVO> = mutableListOf()
    private var remarkList : MutableList<RemarkVO> = mutableListOf()
    private var mRouterList : MutableList<InventoryItemVO> = mutableListOf()
    private var mFPCList : MutableList<InventoryItemVO> = mutableListOf()
    private var mONUAdapterList : MutableList<InventoryItemVO> = mutableListOf()

    var mOLTList : List<OLTVO> = listOf()
    var mFDTList : List<FDTVO> = listOf()

    /**
     * One instance serves the OLT search, the FDT load after an OLT tap and the FDT search.
     */
    private val debounce = Debounce(500)

    override fun onUIReady(owner: LifecycleOwner) {
        super.onUIReady(owner)
    }

    override fun getActivationData(installationId: Int, requestType: String) {
        mInstallationId = installationId
        mRequestType = requestType
        mView?.showLoadingDialog()
        mTeamInstallationModel.loadActivationData(mInstallationId,
            {
                // The loaded lists become the working lists, so later add, delete and edit calls
                // change them in place and bind them again.
                imageList = it.images
                remarkList = it.remarks
                mView?.bindData(it)
                mView?.hideLoadingDialog()
                // Restores the network-point spinners first, then loads the inventory and marks
                // the saved router, patch cord and adapter.
                setSelectedForSpinner(it)
                checkSelectedItem(it.productUsage)
            },
            {
                mView?.hideLoadingDialog()
                mView?.showErrorMessage(it)
            }
        )
    }

    /**
     * The remark leaves the local list only after the server confirms the delete, so a failed call
     * leaves the list unchanged.
     */
    override fun onClickDelete(remark: RemarkVO) {
        mView?.showLoadingDialog()
        mTeamInstallationModel.deleteActivationRemark(remark.id,
            {
                mView?.hideLoadingDialog()
                remarkList.remove(remark)
                mView?.bindRemarks(remarkList)
            },
            {
                mView?.hideLoadingDialog()
                mView?.showErrorMessage(it)
            }
        )
    }

    override fun onClickEdit(remark: RemarkVO) {
        mView?.showRemarkDialog(remark)
    }

    override fun onClickDelete(data: ImageVO) {
        mView?.showLoadingDialog()
        mTeamInstallationModel.deleteImage(data.id,
            {
                mView?.hideLoadingDialog()
                imageList.remove(data)
                mView?.bindImages(imageList)
            },
            {
                mView?.hideLoadingDialog()
                mView?.showErrorMessage(it)
            }
        )
    }

    /**
     * Tells the view whether the choice is the none item, the same flag checkSelectedItem passes
     * when it restores a router.
     */
    override fun clickRouter(router: InventoryItemVO) {
        mSelectedRouter = router
        mView?.showOrHideRouterSerialNo(router.isNone())
        // Selection is by id. For items with ids 3, 5 and 7 and a picked router with id 5, only
        // the middle item is flagged, and each other item is cleared.
        mRouterList.forEach {
            it.isSelected = it.id == router.id
        }
        mView?.bindRouters(mRouterList)
    }

    /**
     * Unlike clickRouter, this doesn't touch the serial-number field.
     */
    override fun clickFPC(router: InventoryItemVO) {
        mSelectedFPC = router
        mFPCList.forEach {
            it.isSelected = it.id == router.id
        }
        mView?.bindFibrePatchCord(mFPCList)
    }

    override fun chooseONUAdapter(data: InventoryItemVO) {
        mSelectedONUAdapter = data
        mONUAdapterList.forEach {
            it.isSelected = it.id == data.id
        }
        mView?.bindONUAdapter(mONUAdapterList)
    }

    override fun onChangeOLTSearch(name: String) {
        debounce.attempt {
            // The model's result is observed with the view as lifecycle owner, and a null emission
            // is bound as an empty list.
            mTeamInstallationModel.searchByOLTName(name).observe(mView!!, Observer {
                mOLTList = it ?: arrayListOf()
                mView?.bindOLTList(mOLTList)
            })
        }
    }

    override fun onTapOLTSearchResult(data: OLTVO) {
        mCurrentOLT = data

        // Reset FDT
        mCurrentFDT= null

        // Load the FDTs of the selected OLT
        debounce.attempt {
            mTeamInstallationModel.searchFDTByOLTID(data.id).observe(mView!!, Observer<List<FDTVO>> {
                // The fetched FDTs are stored on the tapped OLT object itself before the view
                // receives it.
                data.fdtList = it ?: arrayListOf()
                mView?.onSelectOLT(data)
            })
        }

    }

    override fun onChangeFDTSearch(name: String) {
        debounce.attempt {
            // The search is scoped to the current OLT id, or to 0 when no OLT has been picked.
            mTeamInstallationModel.searchByFDTName(mCurrentOLT?.id ?: 0, name).observe(mView!!, Observer<List<FDTVO>> {
                mFDTList = it ?: arrayListOf()
                mView?.bindFDTList(mFDTList)
            })
        }
    }

    /**
     * Picking an FDT clears the FAT, then loads that FDT's FATs; unlike the OLT tap, this load
     * isn't debounced.
     */
    override fun onTapFDTSearchResult(data: FDTVO) {
        mCurrentFDT = data
        mCurrentFAT = null
        mView?.onSelectFDT(data)

        mTeamInstallationModel.getFATByFDTId(data.id).observe(mView!!, Observer<List<FATVO>> {

            // update Selected FDT's fatList
            mCurrentFDT?.fatList = it.toMutableList()

            // The spinner gets the FDT's FATWithHeader list, or an empty list when no FDT is
            // current.
            mView?.bindFATSpinner(mCurrentFDT?.FATWithHeader ?: arrayListOf())
        })
    }

    override fun addImage(data: Uri) {
        // When getFile returns null, an error is shown and no loading dialog is opened.
        val file = FileUtils.getFile(mView?.getAppContext(), data)
        if(file != null) {
            mView?.showLoadingDialog()
            mTeamInstallationModel.uploadImage(mInstallationId, file,
                {
                    imageList.add(it)
                    mView?.hideLoadingDialog()
                    mView?.bindImages(imageList)
                },
                {
                    mView?.hideLoadingDialog()
                    mView?.showErrorMessage(it)
                }
            )
        } else {
            mView?.showErrorMessage("File not found!")
        }
    }

    override fun addRemark(remarkInfo: String) {
        mView?.showLoadingDialog()
        mTeamInstallationModel.storeActivationRemark(mInstallationId, remarkInfo,
            {
                mView?.hideLoadingDialog()
                remarkList.add(it)
                mView?.bindRemarks(remarkList)
            },
            {
                mView?.hideLoadingDialog()
                mView?.showErrorMessage(it)
            }
        )
    }

    override fun editRemark(data: RemarkVO) {
        mView?.showLoadingDialog()
        mTeamInstallationModel.updateActivationRemark(data.id, data.name,
            {
                mView?.hideLoadingDialog()
                // The new name is written into the remark list that add and delete use, and only
                // the remarks are bound again.
                remarkList
                    .forEach {
                        if(it.id == data.id) {
                            it.name = data.name
                        }
                    }
                mView?.bindRemarks(remarkList)
            },
            {
                mView?.hideLoadingDialog()
                mView?.showErrorMessage(it)
            }
        )

    }

    /**
     * The checks run in order and only the first failure is reported, so with an OLT set and no
     * FDT the user sees "Please select FDT!" and nothing is sent. An id of 0 counts as not
     * selected for OLT, FDT, FAT and port.
     */
    override fun storeActivation(routerSerialNo: String, fiberCableLength: String) {
        when {
            this.mCurrentOLT == null || this.mCurrentOLT?.id == 0 -> {
                mView?.showErrorMessage("Please select OLT!")
            }
            this.mCurrentFDT == null || this.mCurrentFDT?.id == 0 -> {
                mView?.showErrorMessage("Please select FDT!")
            }
            this.mCurrentFAT == null || this.mCurrentFAT?.id == 0 -> {
                mView?.showErrorMessage("Please select FAT!")
            }
            this.mCurrentFATPort == null || this.mCurrentFATPort?.id == 0 -> {
                mView?.showErrorMessage("Please select FAT Port!")
            }
            this.mSelectedRouter == null -> {
                mView?.showErrorMessage("Please choose Router!")
            }
            // mSelectedRouter is non-null here because the branch above caught null. The serial is
            // trimmed, so "  " fails, but only when the router isn't the none item.
            !mSelectedRouter!!.isNone() && routerSerialNo.trim().isEmpty() -> {
                mView?.showErrorMessage("Please fill Router Serial Number!")
            }
            this.mSelectedFPC == null -> {
                mView?.showErrorMessage("Please choose Fiber Path Cord!")
            }
            // Only an empty string fails here; the length isn't trimmed or parsed.
            fiberCableLength.isEmpty() -> {
                mView?.showErrorMessage("Please fill Fibre Cable")
            }
            // fiberCable is the first fiber-cable inventory item, so it is null until the
            // inventory loads or when that list is empty.
            this.fiberCable == null -> {
                mView?.showErrorMessage("Fiber Cable Id Invalid!")
            }
            // The ONU adapter is required only for the "relocation" request type.
            mView?.getRequestType() == "relocation" && this.mSelectedONUAdapter == null -> {
                mView?.showErrorMessage("Please choose ONU Adapter!")
            }
            else -> {
                // A none router always sends a null serial number, whatever text was typed.
                val serialNo = if (this.mSelectedRouter!!.isNone()) {
                    null
                } else {
                    routerSerialNo
                }

                mView?.showLoadingDialog()

                // The validation above already rejected null OLT, FDT, FAT and port, so the 0
                // fallbacks aren't reached on this path.
                mTeamInstallationModel.storeActivation(
                    mInstallationId,
                    this.mRequestType,
                    this.mCurrentOLT?.id ?: 0,
                    this.mCurrentFDT?.id ?: 0,
                    this.mCurrentFAT?.id ?: 0,
                    this.mCurrentFATPort?.id ?: 0,
                    this.mSelectedRouter?.getId(),
                    serialNo,
                    this.mSelectedFPC!!.id,
                    this.fiberCable!!.id,
                    fiberCableLength,
                    this.mSelectedONUAdapter?.getId(),
                    {
                        // On success the whole screen is bound again from the returned data before
                        // the success dialog shows.
                        mView?.also { view ->
                            view.bindData(it)
                            view.hideLoadingDialog()
                            view.showSuccessDialog("Upload Successful")
                        }
                    },
                    {
                        mView?.apply {
                            hideLoadingDialog()
                            this.showErrorMessage(it)
                        }
                    }
                )
            }
        }

    }

    override fun onTapFinish() {
        mView?.showLoadingDialog()
        // Records the "activation" step for the installation and closes the flow only after the
        // server accepts it.
        mTeamInstallationModel.storeInstallationStep(mInstallationId, "activation",
            {
                mView?.hideLoadingDialog()
                mView?.finishInstallation()
            },
            {
                mView?.hideLoadingDialog()
                mView?.showErrorMessage(it)
            }
        )
    }

    /**
     * The port is cleared because it belonged to the previous FAT, then the port list is loaded
     * for the new FAT.
     */
    override fun onSelectedFAT(data: FATVO) {
        mCurrentFAT = data
        mCurrentFATPort = null
        loadFATPortList()
    }

    override fun onSelectedFATPort(data: FATPortVO) {
        mCurrentFATPort = data
    }

    /**
     * onCleared disposes the same disposeBag, so both lifecycle ends release its subscriptions.
     */
    override fun onStop() {
        disposeBag.dispose()
    }

    /**
     * Replaces the router, patch cord and adapter lists with fresh inventory and adds the none
     * entries. When a product usage exists, it restores each selection by id: a missing router or
     * adapter matches items whose id equals NONE_ID, and a missing patch cord matches id 0.
     */
    private fun checkSelectedItem(data: ProductUsageVO?) {
        mTeamInstallationModel.loadAllInventory(
            {
                mRouterList = it.onuType
                mFPCList = it.fiberPatchCord
                fiberCable = it.fiberCable.firstOrNull()
                mONUAdapterList = it.onuAdapter
                // The adapter list always gets the none entry; the router list gets one only for
                // "relocation".
                if (!mONUAdapterList.contains(noneONUAdapter)) {
                    this.mONUAdapterList.add(0, noneONUAdapter)
                }
                if (mRequestType == "relocation" &&
                    !mRouterList.contains(noneRouter)) {
                    this.mRouterList.add(0, noneRouter)
                }
                if (data != null) {
                    mRouterList.forEach {
                        it.isSelected = it.id == data.onuType?.id ?: NONE_ID
                    }

                    mFPCList.forEach {
                        it.isSelected = it.id == data.fiberPatchCord?.id ?: 0
                    }

                    mONUAdapterList.forEach {
                        it.isSelected = it.id == data.onuAdapter?.id ?: NONE_ID
                    }

                    // Each selection is the first flagged item, or null when no id matched, so
                    // storeActivation then asks for that choice.
                    mSelectedRouter = mRouterList.firstOrNull { it.isSelected }
                    mSelectedFPC = mFPCList.firstOrNull { it.isSelected }
                    mSelectedONUAdapter = mONUAdapterList.firstOrNull { it.isSelected }
                    // Runs only when a product usage exists; the serial-number field follows
                    // whether the restored router is the none item, and shows when none is
                    // restored.
                    mView?.showOrHideRouterSerialNo(mSelectedRouter?.isNone() == true)
                }
                mView?.bindRouters(mRouterList)
                mView?.bindFibrePatchCord(mFPCList)
                mView?.bindONUAdapter(mONUAdapterList)
            },
            {
                mView?.showErrorMessage(it)
            }
        )
    }

    /**
     * Current and saved values both come from the loaded data. The port is only saved here and is
     * set as current after the FAT list arrives.
     */
    private fun setSelectedForSpinner(data: ONUActivationVO) {
        mCurrentOLT = data.olt
        mSavedOLT = data.olt

        mCurrentFDT = data.fdt
        mSavedFDT = data.fdt

        mCurrentFAT = data.fat
        mSavedFAT = data.fat
        mSavedFATPort = data.fatPort

        // With no FDT, id 0 is requested, and the result is stored on nothing because mCurrentFDT
        // is null.
        mTeamInstallationModel.getFATByFDTId(mCurrentFDT?.id ?: 0)
            .observe(mView!!, Observer<List<FATVO>> {

                // update Selected FDT's FATList
                mCurrentFDT?.fatList = it.toMutableList()
                Log.d("fatList", it.toString())
                // Select Saved FAT
                mCurrentFAT?.let { fat ->
                    onSelectedFAT(fat)
                }

                // Restore saved FAT Port
                mCurrentFATPort = data.fatPort
                // The saved port is set after onSelectedFAT, because that call nulls
                // mCurrentFATPort. The port list is then loaded again, with the restored FAT as
                // current.
                loadFATPortList()
            })
    }

    /**
     * Ports are requested for the current FAT id, or 0 when none is set. If the current FAT equals
     * the saved FAT, the saved port is put at index 0, so the stored port stays selectable. After
     * switching to another FAT, only the fetched ports are shown.
     */
    private fun loadFATPortList() {
        mTeamInstallationModel.getFATPortByFATId(mCurrentFAT?.id ?: 0)
            .observe(mView!!, Observer { ports ->
                val rawList: MutableList<FATPortVO>
                if (mCurrentFAT != null && mSavedFAT != null && mCurrentFAT == mSavedFAT) {
                    rawList = ports.toMutableList()
                    mSavedFATPort?.let {
                        rawList.add(0, it)
                    }
                    mCurrentFAT?.fatPortList = rawList
                } else {
                    mCurrentFAT?.fatPortList = ports.toMutableList()
                }

                // Update spinner of FAT Port
                mView?.bindFATPortSpinner(mCurrentFAT?.FATPortWithHeader ?: arrayListOf())
            })
    }

    /**
     * Disposes the subscriptions when the presenter is cleared, as onStop does.
     */
    override fun onCleared() {
        super.onCleared()
        disposeBag.dispose()
    }

    override fun deleteRemark(data: RemarkVO) {
    }

}
