/*
 * Chooses the date from which newer OLT records are loaded and saved, and hands it to
 * TeamInstallationModelImpl.loadAndSaveLatestOLT. Each run reads the newest date in the OLT
 * database and the date held in shared preferences, and it keeps no state of its own.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.shared.utils.SharedUtils
import com.telnenix.shared.utils.debugLog

internal object OltSyncRunnable : Runnable {

    override fun run() {
        // Reformats the newest database date from the yyyy-MM-dd HH:mm:ss pattern into
        // yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. The branches below treat an empty result as having no
        // database date.
        var databaseLatestDate =
            SharedUtils.changeDateFormat(
                TeamInstallationModelImpl.mOLTDatabase.oltDao().getLatestDate(),
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        var preferenceLatestDate = SharedPreferenceUtil.getLatestDate()
        debugLog("Latest Date -> ${databaseLatestDate}")
        debugLog("Preference Latest Date -> ${preferenceLatestDate}")
        // The stored preference date wins; otherwise the database date, or "0" when neither exists
        if (databaseLatestDate.isEmpty() && preferenceLatestDate == null) {
            TeamInstallationModelImpl.loadAndSaveLatestOLT("0")
        } else if (databaseLatestDate.isNotEmpty() && preferenceLatestDate == null) {
            TeamInstallationModelImpl.loadAndSaveLatestOLT(databaseLatestDate)
        } else if (preferenceLatestDate != null) {
            TeamInstallationModelImpl.loadAndSaveLatestOLT(preferenceLatestDate)
        }
    }

}
