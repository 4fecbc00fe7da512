/*
 * Success callback wrapper: invoking it passes each ImageVO unchanged to onSuccess.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.shared.data.vos.ImageVO

internal class UploadImageSuccess(
    private val onSuccess: (ImageVO) -> Unit,
) : (ImageVO) -> Unit by onSuccess{
}
