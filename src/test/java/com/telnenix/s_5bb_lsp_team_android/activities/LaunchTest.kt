/*
 * Checks, under Robolectric, where MainActivity leads depending on whether a token is saved. With
 * none, it finishes and starts LoginActivity. With one, it shows three tabs. Each test runs after
 * restartStandIn() and ends with closeScreens().
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import com.google.android.material.tabs.TabLayout
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telnenix.s_5bb_lsp_team_android.launch
import com.telnenix.s_5bb_lsp_team_android.closeScreens
import org.junit.After
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        // Runs before every test, so each test starts from the state restartStandIn() sets up
        // rather than from the previous test's.
        restartStandIn()
    }

    @Test
    fun withoutATokenTheLauncherOpensLogin() {
        val main = launch(MainActivity::class.java)
        // isFinishing being true shows that MainActivity closed itself instead of staying open
        // behind the login screen.
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun withATokenTheLauncherShowsTheThreeTabs() {
        // The test never reads the token value back; it only needs some token to be saved.
        SharedPreferenceUtil.saveToken("a-token")
        val main = launch(MainActivity::class.java)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayoutRemaining)
        // Reads the tab titles in index order, so the assertion fixes both the names and their
        // order.
        assertEquals(listOf("Remaining", "Complete", "History"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
