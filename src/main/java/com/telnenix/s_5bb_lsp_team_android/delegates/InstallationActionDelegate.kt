/*
 * Callback for the next action, carrying the current InstallationStep.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

import com.telnenix.s_5bb_lsp_team_android.activities.InstallationStep

interface InstallationActionDelegate {
    fun onTapNext(step: InstallationStep)
}
