package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.mvp.views.SplicingView
import com.telnenix.shared.data.vos.RemarkVO

class SplicingPresenterImpl : BaseTeamPresenterImpl<SplicingView>(), SplicingPresenter {

    /**
     * Set only by getSplicingData. onClickDelete, editRemark and onTapFinish send this value, so
     * it stays 0 until data has been requested.
     */
    private var mInstallationId = 0

    override fun onUIReady(owner: LifecycleOwner) {

    }

    override fun getSplicingData(installationId: Int) {
        mInstallationId = installationId

        mView.showLoadingDialog()
        // Success only hides the dialog. The remark list reaches the view only through the
        // returned LiveData, observed with mView as lifecycle owner.
        mTeamInstallationModel.loadSplicingData(
            installationId,
            onSuccess = {
                mView.hideLoadingDialog()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        ).observe(mView, Observer {
            it?.run {
                // Null emissions are skipped, and the view receives only remarkList.
                mView.bindData(it.remarkList)
            }
        })
    }

    override fun onClickDelete(remark: RemarkVO) {
        mView.showLoadingDialog()
        mTeamInstallationModel.deleteSplicingRemark(
            mInstallationId,
            remark.id,
            onSuccess = {
                mView.hideLoadingDialog()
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

    /**
     * Uses the installationId argument, not mInstallationId.
     */
    override fun addRemark(
        installationId: Int,
        remark: String
    ) {
        mView.showLoadingDialog()
        mTeamInstallationModel.storeSplicingRemark(
            installationId,
            remark,
            onSuccess = {
                mView.hideLoadingDialog()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    override fun editRemark(data: RemarkVO) {
        mView.showLoadingDialog()
        mTeamInstallationModel.editSplicingRemark(
            mInstallationId,
            data.id,
            data.name,
            onSuccess = {
                mView.hideLoadingDialog()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    override fun deleteRemark(data: RemarkVO) {

    }

    override fun onTapFinish() {
        // An already completed step is not stored again. The screen moves on at once.
        if (mView.isCompleted()) {
            mView.navigateToNext()
            return
        }

        mView.showLoadingDialog()
        // Navigation happens only after the step is stored; on failure the user stays on this
        // screen.
        mTeamInstallationModel.storeInstallationStep(
            mInstallationId,
            "splicing",
            onSuccess = {
                mView.hideLoadingDialog()
                mView.navigateToNext()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

}
