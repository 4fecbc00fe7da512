package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.mvp.views.SurveyView
import com.telnenix.shared.data.vos.RemarkVO

class SurveyPresenterImpl : BaseTeamPresenterImpl<SurveyView>(), SurveyPresenter {

    /**
     * Set only in getSurveyData. Every status, remark and finish call sends it, so it is 0 before
     * loading.
     */
    private var mInstallationId = 0

    override fun onUIReady(owner: LifecycleOwner) {

    }

    /**
     * Status goes to the model as a string: "true" for pass, "false" for fail, "pending" for undo.
     */
    override fun onTapPass(surveyStepId: Int) {
        updatePassFailUndo(surveyStepId, "true")
    }

    override fun onTapFail(surveyStepId: Int) {
        updatePassFailUndo(surveyStepId, "false")
    }

    override fun onTapUndo(surveyStepId: Int) {
        updatePassFailUndo(surveyStepId, "pending")
    }

    override fun getSurveyData(installationId: Int) {
        mInstallationId = installationId

        mView.showLoadingDialog()
        mTeamInstallationModel.loadSurveyData(
            installationId,
            onSuccess = {
                mView.hideLoadingDialog()


            }, onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        ).observe(mView, Observer {
            // Null emissions are ignored. Otherwise the whole loaded object is bound.
            it?.let {
                mView.bindData(it)
            }
        })
    }

    override fun onTapFinish() {
        // When already completed, the step is not stored again.
        if (mView.isCompleted()) {
            mView.navigateToNext()
            return
        }

        mView.showLoadingDialog()
        mTeamInstallationModel.storeInstallationStep(
            mInstallationId,
            "survey",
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

    override fun addRemark(
        surveyStepId: Int,
        remarkInfo: String
    ) {
        mView.showLoadingDialog()
        mTeamInstallationModel.addSurveyRemark(
            mInstallationId,
            surveyStepId,
            remarkInfo,
            onSuccess = {
                mView.hideLoadingDialog()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    override fun editRemark(
        surveyIssueName: String,
        remark: RemarkVO
    ) {
        mView.showLoadingDialog()
        mTeamInstallationModel.updateSurveyRemark(
            mInstallationId,
            remark.id,
            remark.name,
            onSuccess = {
                mView.hideLoadingDialog()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }

    override fun deleteRemark(
        surveyIssueName: String,
        remark: RemarkVO
    ) {
        mView.showLoadingDialog()
        // Unlike the update call, deletion also passes surveyIssueName to the model.
        mTeamInstallationModel.deleteSurveyRemark(
            mInstallationId,
            surveyIssueName,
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

    /**
     * Lets delegate callers report errors through the view.
     */
    override fun showErrorMessage(msg: String) {
        mView.showErrorMessage(msg)
    }

    /**
     * Shared by pass, fail and undo. Each tap sends one request with its own loading dialog.
     */
    private fun updatePassFailUndo(
        surveyStepId: Int,
        status: String
    ) {
        mView.showLoadingDialog()
        mTeamInstallationModel.updateSurveyStatus(
            mInstallationId,
            surveyStepId,
            status,
            onSuccess = {
                mView.hideLoadingDialog()
            },
            onError = {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            }
        )
    }
}
