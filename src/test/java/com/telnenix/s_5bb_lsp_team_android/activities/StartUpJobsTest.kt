/*
 * Tests what calling LSPTeamApplication.onCreate again does. It must keep the existing databases
 * and the saved token, and bring the local OLT list up to date with the server. The server handle
 * returned by restartStandIn() lets a test add an OLT between starts. OLT search is checked
 * through the OLT dialog of InstallationActivity.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.telnenix.s_5bb_lsp_team_android.LSPTeamApplication
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.closeScreens
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamInstallationModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl
import com.telnenix.s_5bb_lsp_team_android.await
import com.telnenix.s_5bb_lsp_team_android.dialogView
import com.telnenix.s_5bb_lsp_team_android.io
import com.telnenix.s_5bb_lsp_team_android.launch
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.row
import com.telnenix.s_5bb_lsp_team_android.signIn
import com.telnenix.s_5bb_lsp_team_android.text
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.s_5bb_lsp_team_android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class StartUpJobsTest {

    /**
     * Set in start() before each test; used to add an OLT on the server between starts.
     */
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication() as LSPTeamApplication

    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        server = restartStandIn()
    }

    @Test
    fun aStartInitialisesTheModelsAndDatabasesOnce() {
        // References taken before onCreate must be the very same objects afterwards, so a second
        // start does not rebuild the databases.
        val database = TeamUserModelImpl.mDatabase
        val oltDatabase = TeamInstallationModelImpl.mOLTDatabase
        SharedPreferenceUtil.saveToken("kept")
        app.onCreate()
        assertSame(database, TeamUserModelImpl.mDatabase)
        assertSame(oltDatabase, TeamInstallationModelImpl.mOLTDatabase)
        assertEquals("kept", SharedPreferenceUtil.getToken())
    }

    /** The OLT names that Activation's OLT search offers for [query]. */
    private fun searchOlts(query: String): List<String> {
        // Opens the Activation step of order 101, opens the OLT dialog and types the query. Fixed
        // pauses stand in for a done signal that the screen does not give, before every row's
        // tvName is read.
        val screen = launch(InstallationActivity::class.java,
            InstallationActivity.newIntent(app, 101, "installation", "Activation", false))
        waitUntil(500) { false }
        screen.findViewById<View>(R.id.etOLT).performClick()
        val dialog = screen.dialogView("OLTSearchDialog")
        val results = dialog.findViewById<RecyclerView>(R.id.rvSuggestion)
        dialog.findViewById<EditText>(R.id.etSearch).setText(query)
        waitUntil(1000) { false }
        // A list with no adapter counts as 0 results.
        return (0 until (results.adapter?.itemCount ?: 0)).map { results.row(it).text(R.id.tvName) }
    }

    /**
     * getAll() is called anew on each read; await waits until its value passes the check.
     */
    private val localOlts get() = TeamInstallationModelImpl.mOLTDatabase.oltDao().getAll()

    @Test
    fun eachStartBringsTheOltListsUpToDate() {
        signIn()
        // The sync of this test's own start has settled; the app starts from a fresh install.
        waitUntil(500) { false }
        // Both the OLT tables and the latest date are cleared, so the next start syncs from
        // nothing.
        io { TeamInstallationModelImpl.mOLTDatabase.clearAllTables() }
        SharedPreferenceUtil.saveLatestDate(null)

        app.onCreate()
        // The latest date ends at the newest updatedAt among the server's OLTs, as the later start
        // with 2026-12-05 also shows; reaching it marks the sync as done.
        waitUntil { SharedPreferenceUtil.getLatestDate() == "2026-12-02T00:00:00.000Z" }
        localOlts.await { it?.size == 2 }
        // Of the 2 OLTs, "ka" matches only OLT Kamayut, and "hl" matches nothing yet.
        assertEquals(listOf("OLT Kamayut"), searchOlts("ka"))
        assertEquals(listOf<String>(), searchOlts("hl"))

        // Adds an OLT updated on 2026-12-05, later than the stored date, which the next start must
        // fetch.
        server.putOlt(JsonParser.parseString(
            """{"id": 3, "name": "OLT Hlaing", "updatedAt": "2026-12-05T00:00:00.000Z", "fdtList": []}"""
        ).asJsonObject)
        app.onCreate()
        waitUntil { SharedPreferenceUtil.getLatestDate() == "2026-12-05T00:00:00.000Z" }
        localOlts.await { it?.size == 3 }
        // After that sync, "hl" finds the new OLT, so the count goes from 2 to 3.
        assertEquals(listOf("OLT Hlaing"), searchOlts("hl"))
        // One letter is not searched.
        assertEquals(listOf<String>(), searchOlts("h"))
    }
}
