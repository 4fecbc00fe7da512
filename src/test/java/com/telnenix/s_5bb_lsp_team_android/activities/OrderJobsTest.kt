/*
 * Exercises the order screens: MainActivity's three tabs, SearchActivity's text search and date
 * filter, and DetailsActivity's layout per request type and its error paths. Every test restarts
 * with restartStandIn() and signs in first, and screens are closed afterwards. Row counts come
 * from rowsOf, taps go through bound view holders, and the order a tap opened is read from the
 * next started activity's EXTRA_ID.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.answeringInBody
import com.telnenix.s_5bb_lsp_team_android.takeShownMessages
import com.telnenix.s_5bb_lsp_team_android.pull
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.rowsOf
import com.telnenix.s_5bb_lsp_team_android.shownMessage
import com.telnenix.s_5bb_lsp_team_android.signIn
import com.telnenix.s_5bb_lsp_team_android.tapDialogOk
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.s_5bb_lsp_team_android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h480dp")
class OrderJobsTest {

    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        restartStandIn()
        signIn()
    }

    /**
     * Polls until the activity has started another one and returns that intent's EXTRA_ID, or 0 if
     * the extra is absent. The id is captured inside the loop because nextStartedActivity removes
     * what it returns.
     */
    private fun openedOrder(activity: android.app.Activity): Int {
        var id = 0
        waitUntil { shadowOf(activity).nextStartedActivity?.also { id = it.getIntExtra("EXTRA_ID", 0) } != null }
        return id
    }

    /**
     * Clicks the bound row's item view; if the row is not laid out, the !! fails the test.
     */
    private fun RecyclerView.tapRow(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theRemainingTabPagesRefreshesAndOpensAnOrder() {
        // A launch whose first page is refused must show "Server busy", and nothing else; the next
        // launch then loads normally.
        answeringInBody("Server busy") {
            launch(MainActivity::class.java)
            assertEquals(setOf("Server busy"), takeShownMessages())
        }
        val main = launch(MainActivity::class.java)
        // The first page shows 3 orders. Scrolling far down loads the second page, for 5 in all.
        assertEquals(3, main.rowsOf(R.id.rvRemaining, 3))
        val list = main.findViewById<RecyclerView>(R.id.rvRemaining)
        list.scrollBy(0, 5000)
        assertEquals(5, main.rowsOf(R.id.rvRemaining, 5))
        list.scrollBy(0, 5000) // past the last page: no request, and paging must still work later

        // A pull reloads from the first page, so the list drops back to 3. The later scroll must
        // then fetch page two again, giving 5.
        main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).pull()
        assertEquals(3, main.rowsOf(R.id.rvRemaining, 3))
        // The list is brought to the top and given a fixed pause before each scroll or tap, so the
        // next action acts on a settled list.
        list.scrollToPosition(0)
        waitUntil(200) { false }
        list.scrollBy(0, 5000)
        assertEquals(5, main.rowsOf(R.id.rvRemaining, 5))
        list.scrollToPosition(0)
        waitUntil(200) { false }
        // Row 0 of Remaining is order 101.
        list.tapRow(0)
        assertEquals(101, openedOrder(main))
    }

    @Test
    fun theCompleteAndHistoryTabsListTheirOrders() {
        val main = launch(MainActivity::class.java)
        val pager = main.findViewById<ViewPager>(R.id.viewPagerRemaining)
        // Index 1 of the pager is the Complete tab, whose list is rvComplete.
        pager.currentItem = 1
        assertEquals(2, main.rowsOf(R.id.rvComplete, 2))
        val complete = main.findViewById<RecyclerView>(R.id.rvComplete)
        val chip = complete.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.status)
        assertEquals("Completed", chip.text.toString())
        val step = main.findViewById<RecyclerView>(R.id.rvRemaining).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.status)
        // assertNotSame on the constant states checks that the two chips do not share one drawable
        // state, so tinting one cannot recolour the other.
        assertNotSame(step.background.constantState, chip.background.constantState) // Cabling's tint is its own

        pager.currentItem = 2
        // History shows 3 orders, then 4 after scrolling loads more.
        assertEquals(3, main.rowsOf(R.id.rvHistory, 3))
        main.findViewById<RecyclerView>(R.id.rvHistory).scrollBy(0, 5000)
        assertEquals(4, main.rowsOf(R.id.rvHistory, 4))
    }

    @Test
    fun searchListsMatchesShowsTheEmptyViewAndOpensAnOrder() {
        val search = launch(SearchActivity::class.java)
        val query = search.findViewById<EditText>(R.id.etSearch)
        // "su" matches one order.
        query.setText("su")
        assertEquals(1, search.rowsOf(R.id.rvSearchResult, 1))

        query.setText("nobody")
        // With no match, the empty view is shown and the list is hidden.
        waitUntil { search.findViewById<View>(R.id.vpEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, search.findViewById<View>(R.id.rvSearchResult).visibility)

        // An empty query lists nothing rather than every order.
        query.setText("")
        assertEquals(0, search.rowsOf(R.id.rvSearchResult, 0))
        query.setText("Kamayut")
        assertEquals(3, search.rowsOf(R.id.rvSearchResult, 3))
        // Result 1 for "Kamayut" is order 102.
        search.findViewById<RecyclerView>(R.id.rvSearchResult).tapRow(1)
        assertEquals(102, openedOrder(search))
    }

    /**
     * Opens the date picker behind buttonId, sets the date and confirms it. month is 1-based here,
     * while DatePickerDialog counts from 0, so December, 12, is passed as 11.
     */
    private fun pickDate(search: android.app.Activity, buttonId: Int, year: Int, month: Int, day: Int) {
        search.findViewById<View>(buttonId).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aDateFilterNarrowsTheListAndClearReturnsToTheSearch() {
        val search = launch(SearchActivity::class.java)
        search.findViewById<EditText>(R.id.etSearch).setText("Kamayut")
        assertEquals(3, search.rowsOf(R.id.rvSearchResult, 3))

        // Spinner index 2 is the filter type that the result bar later names "Due Date".
        search.findViewById<Spinner>(R.id.spFilterTypes).setSelection(2)
        pickDate(search, R.id.btnStartDate, 2026, 12, 21)
        pickDate(search, R.id.btnEndDate, 2026, 12, 22)
        // Between 21 and 22 December 2026, 2 of the 3 Kamayut results remain.
        assertEquals(2, search.rowsOf(R.id.rvSearchResult, 2))
        waitUntil { search.findViewById<View>(R.id.rlFilterResultInfo).visibility == View.VISIBLE }
        assertEquals("Due Date", search.findViewById<TextView>(R.id.tvFilterResultType).text.toString())
        // The bar shows both dates as day/month/year.
        assertEquals("From 21/12/2026 to 22/12/2026", search.findViewById<TextView>(R.id.tvFilterResultFromAndToDate).text.toString())

        // Clearing must also reset the chosen dates, not only hide the bar, as the "Choose date"
        // label checks.
        search.findViewById<View>(R.id.btnClearFilter).performClick()
        waitUntil { search.findViewById<View>(R.id.llFilterOptions).visibility == View.VISIBLE }
        assertEquals(View.GONE, search.findViewById<View>(R.id.rlFilterResultInfo).visibility)
        assertEquals("Choose date", search.findViewById<TextView>(R.id.tvStartDate).text.toString())
    }

    /**
     * Builds the intent with DetailsActivity.newIntent, so id and request type reach the screen in
     * the extras it reads.
     */
    private fun details(id: Int, requestType: String) = launch(DetailsActivity::class.java, DetailsActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), id, requestType)
    )

    private fun android.app.Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    @Test
    fun detailsShowTheOrderAndTheButtonOfItsType() {
        val relocation = details(104, "relocation")
        // lblId is filled only once the order has loaded, so it signals when the other labels can
        // be read.
        waitUntil { relocation.text(R.id.lblId).isNotEmpty() }
        assertEquals("Relocation", relocation.text(R.id.lblType))
        assertEquals("VIP", relocation.text(R.id.lblCustomerType))
        assertEquals("Activation", relocation.text(R.id.status))
        assertEquals("CUS-0104", relocation.text(R.id.lblId))
        assertEquals("22/12/2026", relocation.text(R.id.lblAppointmentDate))
        // A relocation order at the Activation step offers "Continue installation" and hides the
        // repair button.
        assertEquals("Continue installation", relocation.text(R.id.btnStartInstallation))
        assertEquals(View.GONE, relocation.findViewById<View>(R.id.btnRepair).visibility)
        assertEquals(5, relocation.rowsOf(R.id.rvCustomerInfo, 5))
        assertEquals(5, relocation.rowsOf(R.id.rvOrderInfo, 5))

        // An on_call order shows its possible issue and the repair button in place of the
        // installation button.
        val onCall = details(103, "on_call")
        waitUntil { onCall.text(R.id.tvPossibleIssue).isNotEmpty() }
        assertEquals("No signal", onCall.text(R.id.tvPossibleIssue))
        assertEquals(View.VISIBLE, onCall.findViewById<View>(R.id.btnRepair).visibility)
        assertEquals(View.GONE, onCall.findViewById<View>(R.id.btnStartInstallation).visibility)
        onCall.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).pull()
        // After the pull completes, the refresh indicator must be turned off again.
        assertEquals(false, onCall.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
    }

    @Test
    fun anOrderThatCannotBeLoadedShowsAnErrorWhoseOkClosesDetailsAndAStaleLoginSignsOut() {
        // Order 999 cannot be loaded, so an alert appears whose OK must finish the screen.
        val missing = details(999, "installation")
        waitUntil { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Order not found.", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { missing.isFinishing }
        assertTrue(missing.isFinishing)

        // The token "expired" is refused with "Unauthenticated.". Confirming the message must open
        // LoginActivity and clear the saved token.
        SharedPreferenceUtil.saveToken("expired")
        val stale = details(101, "installation")
        waitUntil { shownMessage() != null }
        assertEquals("Unauthenticated.", shownMessage())
        tapDialogOk()
        assertEquals(LoginActivity::class.java.name, shadowOf(stale).nextStartedActivity?.component?.className)
        assertNull(SharedPreferenceUtil.getToken())
    }
}
