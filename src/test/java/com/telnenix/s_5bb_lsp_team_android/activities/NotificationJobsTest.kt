/*
 * Covers the team's notifications: the bell on MainActivity, the paged TeamNotificationActivity
 * list, tapping a notice, and the push service turning incoming messages into system
 * notifications. Each test restarts with restartStandIn(), and screens are closed afterwards. The
 * class-wide qualifier fixes a small screen, so the number of rows the RecyclerView lays out, and
 * therefore when scrolling reaches the end and asks for another page, does not vary from run to
 * run.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamInstallationModelImpl
import com.telnenix.s_5bb_lsp_team_android.fcm.FirebaseMessagingService
import com.telnenix.s_5bb_lsp_team_android.await
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.rowsOf
import com.telnenix.s_5bb_lsp_team_android.signIn
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.s_5bb_lsp_team_android.waitUntil
import com.telnenix.shared.data.vos.ImageVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telnenix.s_5bb_lsp_team_android.launch
import com.telnenix.s_5bb_lsp_team_android.answeringInBody
import com.telnenix.s_5bb_lsp_team_android.takeShownMessages
import com.telnenix.s_5bb_lsp_team_android.closeScreens
import org.junit.After
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h480dp")
class NotificationJobsTest {

    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        restartStandIn()
    }

    /**
     * The bell's rotation is what the first test reads as tilted (20) or resting (0).
     */
    private fun bellOf(main: MainActivity) = main.findViewById<ImageView>(R.id.btnNoti)

    @Test
    fun theBellTiltsOnlyWhileANotificationIsUnread() {
        signIn()
        val main = launch(MainActivity::class.java)
        // Polled rather than asserted at once, because the tilt may not be applied yet when launch
        // returns.
        waitUntil { bellOf(main).rotation == 20f }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.notiOverlay).visibility)

        // Signs in to a second account, whose notification list the await below expects to end up
        // empty.
        signIn("09222222222", "first-pass")
        val other = launch(MainActivity::class.java)
        // Once the second team's (empty) list has replaced the first's, the bell rests.
        com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl.mDatabase.notificationDao()
            .getNotificationList().await { it?.isEmpty() == true }
        // A condition that never holds turns waitUntil into a fixed pause. It lets pending work
        // run until the limit of 200 passes, giving the bell time to react to the emptied list.
        waitUntil(200) { false }
        assertEquals(0f, bellOf(other).rotation)
        assertEquals(View.GONE, other.findViewById<View>(R.id.notiOverlay).visibility)
    }

    /**
     * Reads a TextView in the row bound at position. The !! fails the test if that row is not laid
     * out, so callers scroll or wait first.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    @Config(qualifiers = "w320dp-h200dp")
    fun theListShowsDayHeadersNewestFirstAndPages() {
        signIn()
        // The first launch runs inside answeringInBody, so the list request is refused and exactly
        // one message, "Server busy", must be shown.
        answeringInBody("Server busy") {
            launch(TeamNotificationActivity::class.java)
            assertEquals(setOf("Server busy"), takeShownMessages())
        }
        val screen = launch(TeamNotificationActivity::class.java)
        // A fresh launch after the refused one loads the first page: 6 rows.
        assertEquals(6, screen.rowsOf(R.id.rvNoti, 6))
        val list = screen.findViewById<RecyclerView>(R.id.rvNoti)
        // The list mixes day-header rows, read through R.id.title, with notice rows, read through
        // R.id.tvNoti; position 1 is a notice.
        assertEquals("Order CUS-0101 is assigned to your team.", rowText(list, 1, R.id.tvNoti))
        // A visible notiOverlay marks the notice as unread; the tap test below shows it hiding
        // once read.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.notiOverlay).visibility)

        // A refused page can be asked for again.
        answeringInBody("Server busy") { list.scrollBy(0, 5000); waitUntil(300) { false } }
        // After the refused page, the list scrolls back to the top and down again. If the refused
        // page were remembered as loaded, no new request would go out and the count would stay at
        // 6.
        list.scrollToPosition(0)
        waitUntil(200) { false }
        list.scrollBy(0, 5000)
        // The second page adds 2 rows: 6 + 2 = 8.
        assertEquals(8, screen.rowsOf(R.id.rvNoti, 8))
        list.scrollToPosition(5)
        waitUntil { list.findViewHolderForAdapterPosition(5) != null }
        // Position 4 is the header for 2026-12-10. The notice after it is already read, which
        // shows older days further down the list.
        assertEquals("2026-12-10", rowText(list, 4, R.id.title))
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.notiOverlay).visibility)
    }

    @Test
    fun tappingANotificationMarksItReadAndOpensItsOrder() {
        signIn()
        val screen = launch(TeamNotificationActivity::class.java)
        screen.rowsOf(R.id.rvNoti, 6)
        val list = screen.findViewById<RecyclerView>(R.id.rvNoti)
        // Row 1 is the notice naming order 101, so the tap starts DetailsActivity with EXTRA_ID
        // 101.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, next.component!!.className)
        assertEquals(101, next.getIntExtra("EXTRA_ID", 0))
        // The read mark arrives after the tap, so the overlay is polled until it hides.
        waitUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.notiOverlay)?.visibility == View.GONE }
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.notiOverlay).visibility)

        // A notice that names no order is only marked read.
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // nextStartedActivity removes what it returns. Null here therefore means the tap on row 5
        // started nothing new.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /**
     * Picks, from every notification the NotificationManager shadow recorded, the one whose
     * EXTRA_TITLE equals title. first throws if none matches, which fails the test.
     */
    private fun posted(title: String): Notification {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == title }
    }

    @Test
    fun aPushMessagePostsANotificationThatOpensItsTarget() {
        // The service is built and created directly, and its callbacks are invoked by hand.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // onNewToken must store the token where SharedPreferenceUtil.getFCMToken reads it.
        service.onNewToken("new-push-token")
        assertEquals("new-push-token", SharedPreferenceUtil.getFCMToken())

        // A type "2" message with request_id and request_type yields a notification whose content
        // intent opens DetailsActivity for that id, here 102.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New order", "msg" to "Order CUS-0102 is yours.",
            "type" to "2", "request_id" to "102", "request_type" to "installation")))
        val details = posted("New order")
        assertEquals("New order", details.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Order CUS-0102 is yours.", details.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(details.contentIntent).savedIntent
        assertEquals(DetailsActivity::class.java.name, opens.component!!.className)
        assertEquals(102, opens.getIntExtra("EXTRA_ID", 0))
        // This message has no msg key but still posts, and targets 103. The following check shows
        // the earlier notification's intent was not overwritten.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Line down", "type" to "2", "request_id" to "103", "request_type" to "on_call")))
        assertEquals(103, shadowOf(posted("Line down").contentIntent).savedIntent.getIntExtra("EXTRA_ID", 0))
        assertEquals(102, shadowOf(details.contentIntent).savedIntent.getIntExtra("EXTRA_ID", 0)) // the first keeps its order

        // With a type the service does not tie to an order, the notification opens MainActivity
        // instead.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Notice", "msg" to "Hello", "type" to "x")))
        assertEquals(MainActivity::class.java.name, shadowOf(posted("Notice").contentIntent).savedIntent.component!!.className)

        signIn()
        // The bytes decoded from the Base64 literal are written to a temporary .png file, which is
        // then uploaded for order 101.
        val photo = File.createTempFile("push", ".png").apply {
            writeBytes(java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="))
        }
        // The upload reports through its success callback, so the result is captured in image and
        // polled until set.
        var image: ImageVO? = null
        TeamInstallationModelImpl.uploadImage(101, photo, { image = it }, {})
        waitUntil { image != null }
        // A type "1" message whose img is the uploaded image's value posts with BigPictureStyle,
        // as the EXTRA_TEMPLATE extra records.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Photo", "msg" to "See it", "type" to "1", "img" to image!!.image!!)))
        assertEquals(Notification.BigPictureStyle::class.java.name, posted("Photo").extras.getString(Notification.EXTRA_TEMPLATE))
    }
}
