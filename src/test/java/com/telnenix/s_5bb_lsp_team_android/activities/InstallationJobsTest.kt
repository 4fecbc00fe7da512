/*
 * Walks the four steps of an installation order under Robolectric: Survey, Cabling, Splicing and
 * Activation. Each step is reached by opening InstallationActivity at that step through newIntent.
 * Before each test a new server starts from the data file and the first team signs in;
 * closeScreens ends every screen afterwards. The tests tap the view pods' buttons, save remarks
 * through the open remark dialog, and pick from search dialogs and spinners. They then poll with
 * waitUntil until the step label, a list's row count or a message dialog shows the expected
 * result. The order numbers refer to orders in the data file.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.answeringInBody
import com.telnenix.s_5bb_lsp_team_android.takeShownMessages
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.rowsOf
import com.telnenix.s_5bb_lsp_team_android.shownMessage
import com.telnenix.s_5bb_lsp_team_android.signIn
import com.telnenix.s_5bb_lsp_team_android.tapDialogOk
import com.telnenix.s_5bb_lsp_team_android.typeInto
import com.telnenix.s_5bb_lsp_team_android.await
import com.telnenix.s_5bb_lsp_team_android.child
import com.telnenix.s_5bb_lsp_team_android.text
import com.telnenix.s_5bb_lsp_team_android.row
import com.telnenix.s_5bb_lsp_team_android.list
import com.telnenix.s_5bb_lsp_team_android.saveRemark
import com.telnenix.s_5bb_lsp_team_android.remarkDialog
import com.telnenix.s_5bb_lsp_team_android.recreate
import com.telnenix.s_5bb_lsp_team_android.dialogView
import com.telnenix.s_5bb_lsp_team_android.waitUntil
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstallationJobsTest {

    /**
     * Ends every screen launched here, so none keeps reacting to the next test's data.
     */
    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        // A new server with the file's data, then a signed-in session, so every screen opens with
        // a valid token.
        restartStandIn()
        signIn()
    }

    /**
     * Builds the screen's own intent with newIntent and opens it through launch, so that recreate
     * and closeScreens can find it.
     */
    private fun installation(orderId: Int, requestType: String, step: String, fromHistory: Boolean = false) =
        launch(InstallationActivity::class.java, InstallationActivity.newIntent(RuntimeEnvironment.getApplication(), orderId, requestType, step, fromHistory)
        )

    /**
     * The step label reads like "Step 1 of 4: Survey"; tests compare it whole or by its ending.
     */
    private fun InstallationActivity.step() = findViewById<TextView>(R.id.tvStep).text.toString()

    private fun InstallationActivity.pod(id: Int): View = findViewById(id)

    /** The checks show the server's names once the survey is loaded ("Pole issue" before). */
    private fun InstallationActivity.surveyLoaded() = pod(R.id.vpPoleIssue).text(R.id.lblTitle) == "Pole Issue"

    @Test
    fun theSurveyShowsItsChecksAndTakesPassFailAndUndo() {
        // A survey that the server refuses in the answer's body shows the server's message.
        answeringInBody("Server busy") {
            // Inside the block, every request gets HTTP 200 with code 500 and this message in the
            // body. takeShownMessages closes the dialog, and the server answers normally again
            // after the block.
            installation(101, "installation", "Survey")
            assertEquals(setOf("Server busy"), takeShownMessages())
        }
        val screen = installation(101, "installation", "Survey")
        assertEquals("Step 1 of 4: Survey", screen.step())
        // The checks load asynchronously, so the test waits until the Pole Issue title shows the
        // server's spelling.
        waitUntil { screen.surveyLoaded() }
        assertEquals("FAT", screen.pod(R.id.vpFAT).text(R.id.lblTitle))

        // Pass hides itself and shows Undo; Undo then brings Pass back and hides itself.
        screen.pod(R.id.vpPoleIssue).child(R.id.btnPass).performClick()
        waitUntil { screen.pod(R.id.vpPoleIssue).child(R.id.btnUndo).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.pod(R.id.vpPoleIssue).child(R.id.btnPass).visibility)

        screen.pod(R.id.vpPoleIssue).child(R.id.btnUndo).performClick()
        waitUntil { screen.pod(R.id.vpPoleIssue).child(R.id.btnPass).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.pod(R.id.vpPoleIssue).child(R.id.btnUndo).visibility)
    }

    @Test
    fun aSurveyRemarkIsAddedEditedAndDeleted() {
        val screen = installation(101, "installation", "Survey")
        waitUntil { screen.surveyLoaded() }
        val fat = screen.pod(R.id.vpFAT)
        fat.child(R.id.btnAddRemark).performClick()
        // Saving an empty remark marks the field with an error and keeps the dialog open, which
        // the next line reads.
        screen.saveRemark("")
        assertEquals("Please fill this in.", screen.remarkDialog()!!.requireView().findViewById<EditText>(R.id.etRemark).error.toString())
        // The FAT remark asks for the FAT's position.
        assertEquals(View.VISIBLE, screen.remarkDialog()!!.requireView().child(R.id.hintLagLong).visibility)
        // A second saveRemark on the same dialog stores the position, which then shows in the FAT
        // pod's details.
        screen.saveRemark("16.8, 96.1")
        waitUntil { fat.text(R.id.tvRemarkDetails) == "16.8, 96.1" }

        fat.child(R.id.btnEdit).performClick()
        screen.saveRemark("16.81, 96.12")
        waitUntil { fat.text(R.id.tvRemarkDetails) == "16.81, 96.12" }

        // Deleting hides the details and shows the add button again.
        fat.child(R.id.btnDelete).performClick()
        waitUntil { fat.child(R.id.btnAddRemark).visibility == View.VISIBLE }
        assertEquals(View.GONE, fat.child(R.id.tvRemarkDetails).visibility)
    }

    @Test
    fun finishingTheSurveyNeedsEveryCheckAndARemarkForAFailure() {
        val screen = installation(101, "installation", "Survey")
        waitUntil { screen.surveyLoaded() }
        // With no check answered, Finish refuses with a message instead of moving on.
        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { shownMessage() != null }
        assertEquals("Please choose pass or fail.", shownMessage())
        tapDialogOk()

        for (id in listOf(R.id.vpPoleIssue, R.id.vpAuthority, R.id.vpODNIssue, R.id.vpCustomerIssue)) {
            screen.pod(id).child(R.id.btnPass).performClick()
            waitUntil { screen.pod(id).child(R.id.btnUndo).visibility == View.VISIBLE }
        }
        screen.pod(R.id.vpFAT).child(R.id.btnFail).performClick()
        waitUntil { screen.pod(R.id.vpFAT).child(R.id.btnUndo).visibility == View.VISIBLE }
        // A failed check without a remark shows the remark error under FAT, and the step stays at
        // Survey.
        screen.findViewById<View>(R.id.btnFinish).performClick()
        assertEquals(View.VISIBLE, screen.pod(R.id.vpFAT).child(R.id.lblErrorAddRemark).visibility)
        assertEquals("Step 1 of 4: Survey", screen.step())

        screen.pod(R.id.vpFAT).child(R.id.btnAddRemark).performClick()
        screen.saveRemark("Pole is leaning")
        waitUntil { screen.pod(R.id.vpFAT).text(R.id.tvRemarkDetails) == "Pole is leaning" }
        // Once the failure has a remark, Finish advances to Cabling.
        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { screen.step() == "Step 2 of 4: Cabling" }
        assertEquals("Step 2 of 4: Cabling", screen.step())
    }

    private fun remarkRows(screen: InstallationActivity, count: Int): RecyclerView {
        // The list may not be inflated yet, so the lookup is null-safe while polling for the
        // count.
        waitUntil { screen.findViewById<RecyclerView>(R.id.rvRemark)?.adapter?.itemCount == count }
        return screen.findViewById(R.id.rvRemark)
    }

    /**
     * Cabling and Splicing share one flow. The remark list starts empty, a remark is added, edited
     * and deleted, and Finish then moves on to the step named by next.
     */
    private fun remarkStep(orderId: Int, step: String, next: String) {
        val screen = installation(orderId, "installation", step)
        remarkRows(screen, 0)
        screen.findViewById<View>(R.id.btnAddRemark).performClick()
        screen.saveRemark("Laid 40 m of drop cable")
        val list = remarkRows(screen, 1)
        // Lets the new row be laid out, since findViewHolderForAdapterPosition returns null for a
        // row not yet bound.
        waitUntil(200) { false }
        assertEquals("Laid 40 m of drop cable", list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.tvRemarkDetails))

        list.findViewHolderForAdapterPosition(0)!!.itemView.child(R.id.btnEdit).performClick()
        screen.saveRemark("Laid 45 m of drop cable")
        // The edit rebinds the row, so its holder is looked up again on each poll.
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.tvRemarkDetails) == "Laid 45 m of drop cable" }

        list.findViewHolderForAdapterPosition(0)!!.itemView.child(R.id.btnDelete).performClick()
        remarkRows(screen, 0)

        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { screen.step().endsWith(next) }
        assertTrue(screen.step().endsWith(next))
    }

    /**
     * Each of these two tests runs remarkStep on its own order; both need an empty remark list at
     * the start.
     */
    @Test
    fun cablingRemarksAreKeptAndFinishMovesToSplicing() = remarkStep(102, "Cabling", "Splicing")

    @Test
    fun splicingRemarksAreKeptAndFinishMovesToActivation() = remarkStep(105, "Splicing", "Activation")

    /** Loads the OLT lists into the local database, as the app's start does. */
    private fun loadOltLists() {
        // Calls loadAndSaveLatestOLT with "0", then awaits the FDT table until it holds 3 rows, so
        // the lists are in place before a screen opens.
        val model = com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamInstallationModelImpl
        model.loadAndSaveLatestOLT("0")
        model.mOLTDatabase.fdtDao().getAll().await { it?.size == 3 }
    }

    private fun InstallationActivity.pick(spinnerId: Int, position: Int) {
        val spinner = findViewById<android.widget.Spinner>(spinnerId)
        // Waits until the spinner has an item at position, then waits 300 ms so that work started
        // by the selection runs.
        waitUntil { spinner.adapter.count > position }
        spinner.setSelection(position)
        waitUntil(300) { false }
    }

    private fun InstallationActivity.save(): String? {
        // Each save shows one message dialog; its text is returned and OK is tapped, so the next
        // save's dialog is not mistaken for this one.
        findViewById<View>(R.id.btnSave).performClick()
        waitUntil { shownMessage() != null }
        return shownMessage().also { tapDialogOk() }
    }

    private fun InstallationActivity.chooseOlt() {
        findViewById<View>(R.id.etOLT).performClick()
        val olts = dialogView("OLTSearchDialog")
        // The search is typed in two steps, as a user does. waitUntil moves the app's clock, so a
        // delayed search runs, until one suggestion is left.
        olts.findViewById<EditText>(R.id.etSearch).setText("k")
        olts.findViewById<EditText>(R.id.etSearch).setText("ka")
        waitUntil { olts.findViewById<RecyclerView>(R.id.rvSuggestion).adapter?.itemCount == 1 }
        // Tapping the suggestion row's container picks it, and the OLT field then shows its name.
        olts.findViewById<RecyclerView>(R.id.rvSuggestion).row(0).child(R.id.container).performClick()
        waitUntil { findViewById<TextView>(R.id.etOLT).text.toString() == "OLT Kamayut" }
    }

    @Test
    fun anActivationIsChosenCheckedInOrderAndSaved() {
        loadOltLists()
        val rotated = installation(104, "relocation", "Activation")
        // Both search dialogs are opened before recreate rebuilds the screen, as a rotation does.
        rotated.findViewById<View>(R.id.etOLT).performClick()
        rotated.dialogView("OLTSearchDialog")
        rotated.findViewById<View>(R.id.etFDT).performClick()
        rotated.dialogView("FDTSearchDialog")
        // The system rebuilds the open search dialogs without their delegate: they close.
        val screen = recreate(rotated)
        waitUntil(200) { false }
        // remarkDialog finds any DialogFragment still showing, of the screen or of its pages;
        // after recreate there must be none.
        assertEquals(null, screen.remarkDialog())
        assertEquals("Step 4 of 4: Activation", screen.step())
        // The order's routers (3), ONU adapters (2) and PPPoE username load. Save then checks the
        // fields one at a time, naming the first that is missing.
        screen.list(R.id.rvRouter, 3)
        screen.list(R.id.rvONUAdapter, 2)
        assertEquals("ppoe0104", screen.findViewById<TextView>(R.id.tvPPOEUsername).text.toString())
        assertEquals("Please select OLT!", screen.save())

        screen.chooseOlt()
        assertEquals("Please select FDT!", screen.save())

        screen.findViewById<View>(R.id.etFDT).performClick()
        val fdts = screen.dialogView("FDTSearchDialog")
        fdts.findViewById<EditText>(R.id.etSearch).setText("kmy")
        // FDT-KMY-02 has no free port, so only FDT-KMY-01 is offered.
        waitUntil { fdts.findViewById<RecyclerView>(R.id.rvSuggestion).adapter?.itemCount == 1 }
        fdts.findViewById<RecyclerView>(R.id.rvSuggestion).row(0).child(R.id.container).performClick()
        waitUntil { screen.findViewById<TextView>(R.id.etFDT).text.toString() == "FDT-KMY-01" }

        // The FAT field shows its label until it is tapped.
        screen.findViewById<View>(R.id.tvFAT).performClick()
        // Choosing a FAT is not enough: Save then asks for its port, and after the port for a
        // router.
        screen.pick(R.id.spFAT, 1)
        assertEquals("Please select FAT Port!", screen.save())
        screen.pick(R.id.spFATPort, 2)
        assertEquals("Please choose Router!", screen.save())

        // Rows are tapped through their container view; a router needs a serial number before Save
        // moves on to the ONU adapter.
        screen.list(R.id.rvRouter, 3).row(1).child(R.id.container).performClick()
        assertEquals("Please fill Router Serial Number!", screen.save())
        screen.typeInto(R.id.vpRouterSerialNo, "HW-123456")
        // The patch cord and cable length are filled with no Save between, so no message for them
        // is checked.
        screen.list(R.id.rvFibrePatchCord, 2).row(0).child(R.id.container).performClick()
        screen.typeInto(R.id.vpFibreCable, "40")
        assertEquals("Please choose ONU Adapter!", screen.save())
        screen.list(R.id.rvONUAdapter, 2).row(1).child(R.id.container).performClick()
        // With every field set, Save succeeds, and the FAT and port labels then show the choices.
        assertEquals("Upload Successful", screen.save())
        waitUntil { screen.findViewById<TextView>(R.id.tvFATPort).text.toString() == "Port 2" }
        assertEquals("FAT-KMY-01-A", screen.findViewById<TextView>(R.id.tvFAT).text.toString())

        // Finish after a saved activation closes the screen.
        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)

        // An activation kept without an ONU type opens with no router chosen.
        var kept = false
        // Stores an activation for order 101 straight through the model; kept turns true in its
        // success callback. The screen opened after that shows 2 routers with the serial field
        // visible.
        com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamInstallationModelImpl.storeActivation(
            101, "installation", 1, 11, 111, 1111, null, null, 11, 21, "30", null, { kept = true }, {})
        waitUntil { kept }
        val noRouter = installation(101, "installation", "Activation")
        noRouter.list(R.id.rvRouter, 2)
        assertEquals(View.VISIBLE, noRouter.findViewById<View>(R.id.vpRouterSerialNo).visibility)
    }

    @Test
    fun activationRemarksAndPhotosAreAddedEditedAndDeleted() {
        loadOltLists()
        val screen = installation(101, "installation", "Activation")
        // Gives the screen 300 ms to load; Finish before any save is then refused with a message.
        waitUntil(300) { false }
        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { shownMessage() != null }
        assertEquals("Please save the activation first.", shownMessage())
        tapDialogOk()
        // An OLT is chosen first, so the edit check below can see that it is kept.
        screen.chooseOlt()
        screen.findViewById<View>(R.id.btnAddRemark).performClick()
        screen.saveRemark("ONU mounted on the wall")
        screen.list(R.id.rvRemark, 1)
        screen.findViewById<View>(R.id.btnAddRemark).performClick()
        screen.saveRemark("Drop cable clipped")
        val remarks = screen.list(R.id.rvRemark, 2)
        remarks.row(0).child(R.id.btnEdit).performClick()
        screen.saveRemark("ONU mounted in the hall")
        waitUntil { remarks.row(0).text(R.id.tvRemarkDetails) == "ONU mounted in the hall" }
        // An edit changes only that remark: the chosen OLT and the other remark stay on screen.
        assertEquals("OLT Kamayut", screen.findViewById<TextView>(R.id.etOLT).text.toString())
        assertEquals("Drop cable clipped", remarks.row(1).text(R.id.tvRemarkDetails))
        // Deleting the first remark leaves one row.
        remarks.row(0).child(R.id.btnDelete).performClick()
        screen.list(R.id.rvRemark, 1)

        // The add tile offers the gallery; the picked photo is uploaded and shown.
        val photo = java.io.File.createTempFile("onu", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The image list starts with one row, which opens ChooseImageDialog. The gallery choice
        // starts ACTION_GET_CONTENT, and its result with the file's Uri adds a row.
        screen.list(R.id.rvImage, 1).row(0).performClick()
        screen.dialogView(com.telnenix.s_5bb_lsp_team_android.dialogs.ChooseImageDialog.TAG).child(R.id.btnChooseFromGallery).performClick()
        val gallery = org.robolectric.Shadows.shadowOf(screen).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, gallery.intent.action)
        org.robolectric.Shadows.shadowOf(screen).receiveResult(gallery.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        val images = screen.list(R.id.rvImage, 2)

        // The camera writes into the file it is handed.
        images.row(1).performClick()
        screen.dialogView(com.telnenix.s_5bb_lsp_team_android.dialogs.ChooseImageDialog.TAG).child(R.id.btnTakePhoto).performClick()
        val camera = org.robolectric.Shadows.shadowOf(screen).nextStartedActivityForResult
        // The output Uri comes from the camera intent's EXTRA_OUTPUT; bytes are written there, and
        // the result carries no data.
        val output = camera.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        screen.contentResolver.openOutputStream(output)!!.use { it.write(byteArrayOf(4, 5, 6)) }
        org.robolectric.Shadows.shadowOf(screen).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null)
        screen.list(R.id.rvImage, 3)

        // Deleting the photo in row 0 brings the list from 3 rows back to 2.
        images.row(0).child(R.id.btnDelete).performClick()
        screen.list(R.id.rvImage, 2)
    }

    @Test
    fun anOrderFromHistoryOpensReadOnly() {
        // fromHistory is true, so Undo on a check must do nothing: after 500 ms Undo is still
        // showing.
        val screen = installation(301, "installation", "Survey", fromHistory = true)
        waitUntil { screen.surveyLoaded() }
        screen.pod(R.id.vpFAT).child(R.id.btnUndo).performClick()
        waitUntil(500) { false }
        assertEquals(View.VISIBLE, screen.pod(R.id.vpFAT).child(R.id.btnUndo).visibility)

        // Finish only moves on: nothing is stored for a finished order.
        screen.findViewById<View>(R.id.btnFinish).performClick()
        // Each Finish moves one step on, through Cabling and Splicing to Activation.
        waitUntil { screen.step() == "Step 2 of 4: Cabling" }
        assertEquals("Step 2 of 4: Cabling", screen.step())
        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { screen.step() == "Step 3 of 4: Splicing" }
        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { screen.step() == "Step 4 of 4: Activation" }
        // No add tile for photos, and Finish says the installation is complete.
        screen.list(R.id.rvImage, 0)
        waitUntil(300) { false }
        // At Activation, Finish shows that the order is already completed instead of saving.
        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { shownMessage() != null }
        assertEquals("This installation is already completed.", shownMessage())
    }
}
