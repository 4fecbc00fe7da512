/*
 * Sets up the app's shared model singletons and preferences once per process, in
 * Application.onCreate, before any activity is created. Then it calls
 * TeamInstallationModelImpl.loadUpdatedOLTList.
 */
package com.telnenix.s_5bb_lsp_team_android

import android.app.Application
import android.content.Context

import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamInstallationModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamOnCallModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamOrderModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil

class LSPTeamApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        initSingletons()
    }

    private fun initSingletons() {
        // Each model receives the application context rather than an activity's, so what a
        // singleton keeps is not tied to any one screen.
        TeamUserModelImpl.init(applicationContext)
        TeamOrderModelImpl.init(applicationContext)
        TeamInstallationModelImpl.init(applicationContext)
        TeamOnCallModelImpl.init(applicationContext)
        // Preferences open in private mode under SharedPreferenceUtil.PreferenceName. The OLT load
        // below comes last, after every init call here.
        SharedPreferenceUtil.initPreferences(applicationContext.getSharedPreferences(SharedPreferenceUtil.PreferenceName, Context.MODE_PRIVATE))

        //Load Updated list of OLT
        TeamInstallationModelImpl.loadUpdatedOLTList()
    }
}
