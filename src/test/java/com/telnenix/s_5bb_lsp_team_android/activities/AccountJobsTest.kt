/*
 * Drives the account screens under Robolectric: signing in, a first-time password change, the
 * profile, logging out, and the answers to an expired session, an upgrade message and a lost
 * connection. Each test starts from restartStandIn, which clears the local tables and starts a new
 * server from its data file. Afterwards closeScreens ends every screen opened through launch.
 * Tests type into view pods with typeInto and tap buttons with performClick. They then poll with
 * waitUntil, which also runs the main looper, before reading the screen, the message dialog,
 * SharedPreferenceUtil or the intents the Robolectric shadow recorded.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl
import com.telnenix.s_5bb_lsp_team_android.await
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.shownMessage
import com.telnenix.s_5bb_lsp_team_android.signIn
import com.telnenix.s_5bb_lsp_team_android.tapDialogOk
import com.telnenix.s_5bb_lsp_team_android.typeInto
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.s_5bb_lsp_team_android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telnenix.s_5bb_lsp_team_android.launch
import com.telnenix.s_5bb_lsp_team_android.closeScreens
import org.junit.After
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Kept so a test can ask the server what it recorded, such as the push token of user 1.
     */
    private lateinit var server: StandInServer

    /**
     * Runs after every test, so that screens from this test stop observing data that the next test
     * loads.
     */
    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        server = restartStandIn()
    }

    /**
     * Goes through launch so that closeScreens ends the screen after the test.
     */
    private fun <T : Activity> open(type: Class<T>): T = launch(type)

    private fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so also keeps it before the
        // null check; if nothing starts within waitUntil's five-second default, null is returned.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /**
     * Reads the error of the same inner editText that typeInto writes to.
     */
    private fun fieldError(activity: Activity, podId: Int): CharSequence? =
        activity.findViewById<View>(podId).findViewById<EditText>(R.id.editText).error

    @Test
    fun signingInOpensMainAndSendsThisDevicesPushToken() {
        val login = open(LoginActivity::class.java)
        login.typeInto(R.id.vpPhoneNumber, "09111111111")
        login.typeInto(R.id.vpPassword, "secret1")
        login.findViewById<View>(R.id.btnSignIn).performClick()

        assertEquals(MainActivity::class.java.name, nextScreen(login)!!.component!!.className)
        // The push token saved on the device must equal the one the server stored for user 1 after
        // signing in.
        assertTrue(SharedPreferenceUtil.getFCMToken().startsWith("standin-"))
        assertEquals(SharedPreferenceUtil.getFCMToken(), server.fcmTokenOf(1))
    }

    @Test
    fun anEmptyFieldIsMarkedAndAWrongPasswordShowsTheServersMessage() {
        val login = open(LoginActivity::class.java)
        login.findViewById<View>(R.id.btnSignIn).performClick()
        assertEquals("Please enter your phone number.", fieldError(login, R.id.vpPhoneNumber).toString())
        // Gives a wrongly shown dialog 300 ms to appear, so the null checks below do not pass
        // merely because nothing had run yet.
        waitUntil(300) { false }
        assertNull(shownMessage())
        assertNull(SharedPreferenceUtil.getToken())

        login.typeInto(R.id.vpPhoneNumber, "09111111111")
        login.typeInto(R.id.vpPassword, "wrong")
        login.findViewById<View>(R.id.btnSignIn).performClick()
        waitUntil { shownMessage() != null }
        assertEquals("Your phone number or password is incorrect.", shownMessage())
    }

    @Test
    fun aFirstSignInChangesThePasswordAndReturnsToLogin() {
        val login = open(LoginActivity::class.java)
        login.typeInto(R.id.vpPhoneNumber, "09222222222")
        login.typeInto(R.id.vpPassword, "first-pass")
        login.findViewById<View>(R.id.btnSignIn).performClick()
        // A first sign-in starts the change screen for a result; peek leaves the intent queued, so
        // it is polled for and then read again.
        val forResult = shadowOf(login).let { shadow ->
            waitUntil { shadow.peekNextStartedActivityForResult() != null }
            shadow.peekNextStartedActivityForResult()
        }
        assertEquals(LoginActivity.CODE_CHANGE_FIRST_TIME_PASSWORD, forResult.requestCode)

        // Launched with the very intent that login sent, so it gets the same extras.
        val change = launch(ChangeFirstTimePasswordActivity::class.java, forResult.intent)
        change.typeInto(R.id.vpPassword, "new-pass")
        // The mismatch note updates as the confirmation is typed, and Save with a mismatch leaves
        // the screen open.
        change.typeInto(R.id.vpConfirmPassword, "new-pass1")
        assertEquals("The passwords do not match.", change.findViewById<TextView>(R.id.tvPasswordNotMatch).text.toString())
        change.findViewById<View>(R.id.btnSave).performClick()
        waitUntil(300) { false }
        assertFalse(change.isFinishing)

        change.typeInto(R.id.vpConfirmPassword, "new-pass")
        assertEquals("", change.findViewById<TextView>(R.id.tvPasswordNotMatch).text.toString())
        change.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { change.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)

        // The result is delivered to login by hand; login must then clear its password field.
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, Intent())
        assertEquals("", login.findViewById<View>(R.id.vpPassword).findViewById<EditText>(R.id.editText).text.toString())
        // Signing in with the new password and reading isPasswordChanged as 1 shows that the
        // server kept the change.
        assertEquals(1, TeamUserModelImpl.login("09222222222", "new-pass", {}).await()?.isPasswordChanged)
    }

    @Test
    fun theProfileShowsTheTeamAndItsCounts() {
        signIn()
        val profile = open(ProfileActivity::class.java)
        // The profile fills in after its request returns, so the name is awaited before the other
        // fields are read; the counts come from the data file.
        waitUntil { profile.findViewById<TextView>(R.id.tvTeamName).text.isNotEmpty() }
        assertEquals("Kamayut Team A", profile.findViewById<TextView>(R.id.tvTeamName).text.toString())
        assertEquals("U Ba", profile.findViewById<TextView>(R.id.tvLeaderName).text.toString())
        assertEquals("5", profile.findViewById<TextView>(R.id.tvRemaining).text.toString())
        assertEquals("4", profile.findViewById<TextView>(R.id.tvHistory).text.toString())

        profile.findViewById<View>(R.id.ivEdit).performClick()
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loggingOutTellsTheServerClearsTheDataAndOpensLogin() {
        // signIn awaits the model's login; its token is kept to replay after logout.
        val token = signIn().token
        val profile = open(ProfileActivity::class.java)
        profile.findViewById<View>(R.id.btnLogout).performClick()
        assertEquals("Do you want to log out?", shownMessage())
        tapDialogOk()

        val next = nextScreen(profile)!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set on the login intent so that earlier screens leave
        // the task.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(SharedPreferenceUtil.getToken())

        val errors = mutableListOf<String>()
        // Saving the old token again and asking for the profile shows that the server rejects it
        // once logged out.
        SharedPreferenceUtil.saveToken(token)
        TeamUserModelImpl.getProfile({}, { errors.add(it) })
        waitUntil { errors.isNotEmpty() }
        assertEquals(listOf("Unauthenticated."), errors)
    }

    @Test
    fun anUnauthenticatedAnswerSignsOutOnOk() {
        // A token the server does not know makes the profile's first request fail; the dialog's OK
        // must then sign out and open login.
        SharedPreferenceUtil.saveToken("expired")
        val profile = open(ProfileActivity::class.java)
        waitUntil { shownMessage() != null }
        assertEquals("Unauthenticated.", shownMessage())
        tapDialogOk()
        assertEquals(LoginActivity::class.java.name, nextScreen(profile)!!.component!!.className)
        assertNull(SharedPreferenceUtil.getToken())
    }

    @Test
    fun anUpgradeMessageOffersTheStoreAndResumingOfflineWarns() {
        signIn()
        val profile = open(ProfileActivity::class.java)
        // Called directly with the message; OK must open an ACTION_VIEW intent for the app's store
        // listing.
        profile.showErrorMessage("Please upgrade the app.")
        tapDialogOk()
        val store = nextScreen(profile)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.telnenix.s_5bb_lsp_team_android", store.dataString)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline, so opening login warns and leaves
        // the saved token alone.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        open(LoginActivity::class.java)
        assertEquals("No internet connection!", shownMessage())
        assertFalse(SharedPreferenceUtil.getToken().isNullOrEmpty())
    }
}
