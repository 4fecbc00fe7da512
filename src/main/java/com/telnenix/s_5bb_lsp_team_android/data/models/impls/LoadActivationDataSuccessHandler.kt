/*
 * Hands the ONUActivationVO it receives to onSuccess unchanged, adapting that callback to the
 * (ONUActivationVO) -> Unit type.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.ONUActivationVO

class LoadActivationDataSuccessHandler(
    private val onSuccess: (ONUActivationVO) -> Unit
) : (ONUActivationVO) -> Unit {

    override fun invoke(it: ONUActivationVO) {
        onSuccess(it)
    }
}
