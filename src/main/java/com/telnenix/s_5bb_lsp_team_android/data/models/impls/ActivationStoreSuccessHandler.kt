/*
 * Saves each successful activation through the shared database's activation DAO, then passes the
 * same object on to onSuccess.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.ONUActivationVO

internal class ActivationStoreSuccessHandler(private val onSuccess: (ONUActivationVO) -> Unit) :
    (ONUActivationVO) -> Unit {
    override fun invoke(it: ONUActivationVO) {
        TeamInstallationModelImpl.mDatabase.activationDao().insertActivation(it)
        onSuccess(it)
    }
}
