/*
 * Drives the cabling screen through the installation model. Each call shows a loading dialog and
 * hides it in both the success and the error callback, showing the error text on failure.
 * getCablingData records the installation id that onClickDelete, editRemark and onTapFinish reuse,
 * so it must run before them; until then they send 0. The remark list reaches the view through the
 * LiveData that loadCablingData returns, not through the success callbacks.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.data.vos.CablingDBVO
import com.telnenix.s_5bb_lsp_team_android.mvp.views.CablingView
import com.telnenix.shared.data.vos.RemarkVO

class CablingPresenterImpl : BaseTeamPresenterImpl<CablingView>(),
        CablingPresenter {

    private var mInstallationId = 0

    /**
     * Left empty without calling super, so the base error and loading observers are never attached
     * for this screen.
     */
    override fun onUIReady(owner: LifecycleOwner) {}

    override fun getCablingData(installationId: Int) {
        mInstallationId = installationId
        mView.showLoadingDialog()
        // Each call adds another observer on mView to the returned LiveData; null values are
        // skipped.
        mTeamInstallationModel.loadCablingData(installationId,
                onSuccess = {
                    mView.hideLoadingDialog()
                },
                onError = {
                    mView.hideLoadingDialog()
                    mView.showErrorMessage(it)
                }).observe(mView, Observer<CablingDBVO> {
            it?.let {
                mView.bindData(it.remarkList)
            }
        })
    }

    override fun onClickDelete(remark: RemarkVO) {
        mView.showLoadingDialog()
        mTeamInstallationModel.deleteCablingRemark(mInstallationId, remark.id,
                onSuccess = {
                    mView.hideLoadingDialog()
                },
                onError = {
                    mView.hideLoadingDialog()
                    mView.showErrorMessage(it)
                })
    }

    override fun onClickEdit(remark: RemarkVO) {
        mView.showRemarkDialog(remark)
    }

    /**
     * Uses the id passed in rather than mInstallationId.
     */
    override fun addRemark(installationId: Int, remark: String) {
        mView.showLoadingDialog()
        mTeamInstallationModel.storeCablingRemark(installationId, remark,
                onSuccess = {
                    mView.hideLoadingDialog()
                }, onError = {
            mView.hideLoadingDialog()
            mView.showErrorMessage(it)
        })
    }

    override fun editRemark(data: RemarkVO) {
        mView.showLoadingDialog()
        mTeamInstallationModel.editCablingRemark(mInstallationId, data.id, data.name,
                onSuccess = {
                    mView.hideLoadingDialog()
                },
                onError = {
                    mView.hideLoadingDialog()
                    mView.showErrorMessage(it)
                })
    }

    override fun deleteRemark(data: RemarkVO) {
    }

    override fun onTapFinish() {
        // When the view reports the step done, it moves on with no model call; otherwise it stores
        // the cabling step and moves on only in onSuccess, staying on this screen on error.
        if (mView.isCompleted()) {
            mView.navigateToNext()
        } else {
            mView.showLoadingDialog()
            mTeamInstallationModel.storeInstallationStep(mInstallationId, "cabling",
                    onSuccess = {
                        mView.hideLoadingDialog()
                        mView.navigateToNext()
                    },
                    onError = {
                        mView.hideLoadingDialog()
                        mView.showErrorMessage(it)
                    })
        }
    }
}
