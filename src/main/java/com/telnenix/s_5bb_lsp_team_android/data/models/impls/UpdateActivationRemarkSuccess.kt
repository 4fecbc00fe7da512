/*
 * Success callback wrapper: invoking it passes each RemarkVO unchanged to onSuccess.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.RemarkVO

internal class UpdateActivationRemarkSuccess(
    private val onSuccess: (RemarkVO) -> Unit,
) : (RemarkVO) -> Unit by onSuccess{
}
