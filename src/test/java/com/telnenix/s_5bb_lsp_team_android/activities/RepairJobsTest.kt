/*
 * Tests RepairActivity: choosing inventory items, saving and reopening a repair, editing remarks
 * and photos, finishing, and the read-only mode for repairs opened from history. Each test
 * restarts with restartStandIn() and signs in first. A row counts as chosen when its routerName is
 * drawn in white_full. Messages the screen shows are read and dismissed through message().
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.child
import com.telnenix.s_5bb_lsp_team_android.closeScreens
import com.telnenix.s_5bb_lsp_team_android.dialogView
import com.telnenix.s_5bb_lsp_team_android.dialogs.ChooseImageDialog
import com.telnenix.s_5bb_lsp_team_android.launch
import com.telnenix.s_5bb_lsp_team_android.answeringInBody
import com.telnenix.s_5bb_lsp_team_android.takeShownMessages
import com.telnenix.s_5bb_lsp_team_android.list
import com.telnenix.s_5bb_lsp_team_android.remarkDialog
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.row
import com.telnenix.s_5bb_lsp_team_android.saveRemark
import com.telnenix.s_5bb_lsp_team_android.shownMessage
import com.telnenix.s_5bb_lsp_team_android.signIn
import com.telnenix.s_5bb_lsp_team_android.tapDialogOk
import com.telnenix.s_5bb_lsp_team_android.text
import com.telnenix.s_5bb_lsp_team_android.typeInto
import com.telnenix.s_5bb_lsp_team_android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RepairJobsTest {

    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        restartStandIn()
        signIn()
    }

    /**
     * fromHistory defaults to false; only the read-only test passes true.
     */
    private fun repair(orderId: Int, fromHistory: Boolean = false) = launch(RepairActivity::class.java,
        RepairActivity.newIntent(RuntimeEnvironment.getApplication(), orderId, fromHistory))

    /**
     * Gets the list holding count rows and treats the row at position as chosen when its
     * routerName colour equals white_full.
     */
    private fun RepairActivity.isChosen(listId: Int, position: Int, count: Int) =
        list(listId, count).row(position).findViewById<TextView>(R.id.routerName).currentTextColor == getColor(R.color.white_full)

    /**
     * Clicks the row's container, then polls, because the chosen colour may be drawn after the
     * click returns.
     */
    private fun RepairActivity.choose(listId: Int, position: Int, count: Int) {
        list(listId, count).row(position).child(R.id.container).performClick()
        waitUntil { isChosen(listId, position, count) }
    }

    /**
     * Waits for a message, returns it and taps OK, so the dialog does not stay on top for the next
     * step.
     */
    private fun RepairActivity.message(): String? {
        waitUntil { shownMessage() != null }
        return shownMessage().also { tapDialogOk() }
    }

    @Test
    fun theRepairShowsTheInventoryAndKeepsOneChoiceOfEachItem() {
        // A refused load must show only "Server busy"; the next launch then loads normally.
        answeringInBody("Server busy") {
            repair(103)
            assertEquals(setOf("Server busy"), takeShownMessages())
        }
        val screen = repair(103)
        screen.list(R.id.rvONU, 2)
        screen.list(R.id.rvONUAdapter, 1)
        screen.choose(R.id.rvONU, 0, 2)
        // Choosing ONU row 1 after row 0 must unchoose row 0, so each item list keeps one choice.
        screen.choose(R.id.rvONU, 1, 2)
        assertEquals(false, screen.isChosen(R.id.rvONU, 0, 2))
        screen.choose(R.id.rvFPC, 1, 2)
        screen.choose(R.id.rvTerminationBox, 0, 2)
        screen.choose(R.id.rvONUAdapter, 0, 1)
        // 25 typed into the fibre cable field must come back when the repair is reopened.
        screen.typeInto(R.id.vpFibreCable, "25")
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("The repair is saved.", screen.message())

        // Opened again, the saved items are chosen.
        val again = repair(103)
        // The saved choices appear after loading, so the first check polls. Once ONU is restored,
        // the others are checked directly.
        waitUntil { again.isChosen(R.id.rvONU, 1, 2) }
        assertTrue(again.isChosen(R.id.rvFPC, 1, 2))
        assertTrue(again.isChosen(R.id.rvTerminationBox, 0, 2))
        assertEquals("25", again.findViewById<View>(R.id.vpFibreCable).findViewById<EditText>(R.id.editText).text.toString())
    }

    @Test
    fun repairRemarksAndPhotosAreKeptAndFinishEndsTheRepair() {
        val screen = repair(103)
        screen.findViewById<View>(R.id.btnAddRemark).performClick()
        // An empty remark is refused with an error on etRemark instead of being saved.
        screen.saveRemark("")
        assertEquals("Please fill this in.", screen.remarkDialog()!!.requireView().findViewById<EditText>(R.id.etRemark).error.toString())
        screen.saveRemark("Replaced the patch cord")
        val remarks = screen.list(R.id.rvRemark, 1)
        // Editing row 0 replaces its text instead of adding a second remark.
        remarks.row(0).child(R.id.btnEdit).performClick()
        screen.saveRemark("Replaced the patch cord and the adapter")
        waitUntil { remarks.row(0).text(R.id.tvRemarkDetails) == "Replaced the patch cord and the adapter" }
        remarks.row(0).child(R.id.btnDelete).performClick()
        // After the delete, the remark list holds 0 rows.
        screen.list(R.id.rvRemark, 0)

        // A three-byte file is all the test hands over as the gallery pick.
        val photo = File.createTempFile("repair", ".jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // With no photo, the image list holds 1 row; tapping it opens ChooseImageDialog.
        screen.list(R.id.rvImage, 1).row(0).performClick()
        screen.dialogView(ChooseImageDialog.TAG).child(R.id.btnChooseFromGallery).performClick()
        val gallery = shadowOf(screen).nextStartedActivityForResult
        // The gallery result is delivered by hand, with the file's Uri as the returned data.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The pick adds a row, for 2. Deleting row 0 brings the count back to 1.
        screen.list(R.id.rvImage, 2).row(0).child(R.id.btnDelete).performClick()
        screen.list(R.id.rvImage, 1)

        // Finish must show "The repair is finished." and then close the screen.
        screen.findViewById<View>(R.id.btnFinish).performClick()
        assertEquals("The repair is finished.", screen.message())
        waitUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRepairFromHistoryIsReadOnly() {
        // Order 302 opened from history: a tap must not choose, Save is hidden and the image list
        // has 0 rows.
        val screen = repair(302, fromHistory = true)
        screen.list(R.id.rvONU, 2).row(0).child(R.id.container).performClick()
        // A fixed pause gives a selection time to be drawn before checking that none was.
        waitUntil(300) { false }
        assertEquals(false, screen.isChosen(R.id.rvONU, 0, 2))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnSave).visibility)
        screen.list(R.id.rvImage, 0)
    }
}
