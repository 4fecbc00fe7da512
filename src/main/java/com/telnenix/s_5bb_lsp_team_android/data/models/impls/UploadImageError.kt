/*
 * Error callback wrapper: invoking it passes the message unchanged to onError.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

internal class UploadImageError(
    private val onError: (String) -> Unit,
) : (String) -> Unit by onError{
}
