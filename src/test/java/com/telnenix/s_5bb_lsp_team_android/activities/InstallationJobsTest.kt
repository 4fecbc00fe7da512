package com.telnenix.s_5bb_lsp_team_android.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.rowsOf
import com.telnenix.s_5bb_lsp_team_android.shownMessage
import com.telnenix.s_5bb_lsp_team_android.signIn
import com.telnenix.s_5bb_lsp_team_android.tapDialogOk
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

    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        restartStandIn()
        signIn()
    }

    private fun installation(orderId: Int, requestType: String, step: String, fromHistory: Boolean = false) =
        launch(InstallationActivity::class.java, InstallationActivity.newIntent(RuntimeEnvironment.getApplication(), orderId, requestType, step, fromHistory)
        )

    private fun InstallationActivity.step() = findViewById<TextView>(R.id.tvStep).text.toString()

    private fun View.child(id: Int): View = findViewById(id)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Types [text] into the remark dialog that is open and taps Save. */
    private fun InstallationActivity.saveRemark(text: String) {
        waitUntil { remarkDialog() != null }
        val dialog = remarkDialog()!!.requireView()
        dialog.findViewById<EditText>(R.id.etRemark).setText(text)
        dialog.child(R.id.btnSave).performClick()
        waitUntil(100) { false }
    }

    private fun InstallationActivity.remarkDialog(): DialogFragment? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    private fun InstallationActivity.pod(id: Int): View = findViewById(id)

    @Test
    fun theSurveyShowsItsChecksAndTakesPassFailAndUndo() {
        val screen = installation(101, "installation", "Survey")
        assertEquals("Step 1 of 4: Survey", screen.step())
        waitUntil { screen.pod(R.id.vpFAT).text(R.id.lblTitle) == "FAT" }
        assertEquals("Pole Issue", screen.pod(R.id.vpPoleIssue).text(R.id.lblTitle))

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
        waitUntil { screen.pod(R.id.vpFAT).text(R.id.lblTitle) == "FAT" }
        val fat = screen.pod(R.id.vpFAT)
        fat.child(R.id.btnAddRemark).performClick()
        screen.saveRemark("")
        assertEquals("Please fill this in.", screen.remarkDialog()!!.requireView().findViewById<EditText>(R.id.etRemark).error.toString())
        // The FAT remark asks for the FAT's position.
        assertEquals(View.VISIBLE, screen.remarkDialog()!!.requireView().child(R.id.hintLagLong).visibility)
        screen.saveRemark("16.8, 96.1")
        waitUntil { fat.text(R.id.tvRemarkDetails) == "16.8, 96.1" }

        fat.child(R.id.btnEdit).performClick()
        screen.saveRemark("16.81, 96.12")
        waitUntil { fat.text(R.id.tvRemarkDetails) == "16.81, 96.12" }

        fat.child(R.id.btnDelete).performClick()
        waitUntil { fat.child(R.id.btnAddRemark).visibility == View.VISIBLE }
        assertEquals(View.GONE, fat.child(R.id.tvRemarkDetails).visibility)
    }

    @Test
    fun finishingTheSurveyNeedsEveryCheckAndARemarkForAFailure() {
        val screen = installation(101, "installation", "Survey")
        waitUntil { screen.pod(R.id.vpFAT).text(R.id.lblTitle) == "FAT" }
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
        screen.findViewById<View>(R.id.btnFinish).performClick()
        assertEquals(View.VISIBLE, screen.pod(R.id.vpFAT).child(R.id.lblErrorAddRemark).visibility)
        assertEquals("Step 1 of 4: Survey", screen.step())

        screen.pod(R.id.vpFAT).child(R.id.btnAddRemark).performClick()
        screen.saveRemark("Pole is leaning")
        waitUntil { screen.pod(R.id.vpFAT).text(R.id.tvRemarkDetails) == "Pole is leaning" }
        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { screen.step() == "Step 2 of 4: Cabling" }
        assertEquals("Step 2 of 4: Cabling", screen.step())
    }

    private fun remarkRows(screen: InstallationActivity, count: Int): RecyclerView {
        waitUntil { screen.findViewById<RecyclerView>(R.id.rvRemark)?.adapter?.itemCount == count }
        return screen.findViewById(R.id.rvRemark)
    }

    private fun remarkStep(orderId: Int, step: String, next: String) {
        val screen = installation(orderId, "installation", step)
        remarkRows(screen, 0)
        screen.findViewById<View>(R.id.btnAddRemark).performClick()
        screen.saveRemark("Laid 40 m of drop cable")
        val list = remarkRows(screen, 1)
        waitUntil(200) { false }
        assertEquals("Laid 40 m of drop cable", list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.tvRemarkDetails))

        list.findViewHolderForAdapterPosition(0)!!.itemView.child(R.id.btnEdit).performClick()
        screen.saveRemark("Laid 45 m of drop cable")
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.tvRemarkDetails) == "Laid 45 m of drop cable" }

        list.findViewHolderForAdapterPosition(0)!!.itemView.child(R.id.btnDelete).performClick()
        remarkRows(screen, 0)

        screen.findViewById<View>(R.id.btnFinish).performClick()
        waitUntil { screen.step().endsWith(next) }
        assertTrue(screen.step().endsWith(next))
    }

    @Test
    fun cablingRemarksAreKeptAndFinishMovesToSplicing() = remarkStep(102, "Cabling", "Splicing")

    @Test
    fun splicingRemarksAreKeptAndFinishMovesToActivation() = remarkStep(105, "Splicing", "Activation")
}
