/*
 * Exercises LSPTeamDatabase under Robolectric through its DAOs. It checks that threads opening the
 * database together get one instance, and that order, order-detail, survey, cabling, splicing,
 * repair and notification rows are written and read back as expected. Writes run inside io and
 * finish with blockingGet, and reads are awaited. Where the expected answer is null, the read uses
 * await { true }. resetDatabases runs before each test, so no rows carry over.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence

import org.robolectric.RuntimeEnvironment
import com.telnenix.s_5bb_lsp_team_android.await
import com.telnenix.s_5bb_lsp_team_android.data.vos.CablingDBVO
import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO
import com.telnenix.s_5bb_lsp_team_android.io
import com.telnenix.s_5bb_lsp_team_android.resetDatabases
import com.telnenix.shared.data.vos.BaseNotificationVO.NotificationVO
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.OrderDetailsVO
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.data.vos.ProductUsageVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.RepairVO
import com.telnenix.shared.data.vos.StepVO
import com.telnenix.shared.data.vos.SurveyIssueVO
import com.telnenix.shared.data.vos.SurveyVO
import com.telnenix.shared.data.vos.UsageItemVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LSPTeamDatabaseTest {

    private lateinit var db: LSPTeamDatabase

    @Before
    fun open() {
        resetDatabases()
        db = LSPTeamDatabase.getDatabase(RuntimeEnvironment.getApplication())
    }

    @Test
    fun threadsThatOpenItAtOnceShareOneDatabase() {
        val pool = java.util.concurrent.Executors.newFixedThreadPool(8)
        repeat(10) {
            // Resetting in each round makes every one of the ten rounds race on a first open
            // instead of reusing the last round's instance.
            resetDatabases()
            // The latch holds all eight tasks until the main thread releases them, so their
            // getDatabase calls overlap as much as possible.
            val start = java.util.concurrent.CountDownLatch(1)
            val opened = List(8) { pool.submit<LSPTeamDatabase> { start.await(); LSPTeamDatabase.getDatabase(RuntimeEnvironment.getApplication()) } }
            start.countDown()
            // A set of size one means all eight threads got the same database object.
            assertEquals(1, opened.map { it.get() }.toSet().size)
        }
        pool.shutdown()
    }

    /**
     * Only the id and the list type vary, so the same id can be stored under two types, as the
     * next test does.
     */
    private fun order(id: Int, type: String) =
        OrderVO(id = id, customerId = "C$id", customerName = "Customer $id", orderType = type,
            requestType = "installation", installationStep = StepVO(1, "Survey"))

    @Test
    fun ordersAreKeptPerTypeAndARefreshReplacesOnlyItsType() {
        io { db.orderDao().insertOrders(listOf(order(1, "remaining"), order(2, "remaining"), order(1, "history"))).blockingGet() }
        // Deleting by type and then inserting replays a refresh of the remaining list: order 3
        // replaces orders 1 and 2 there, while order 1 under history is left alone.
        io { db.orderDao().deleteByOrderType("remaining"); db.orderDao().insertOrders(listOf(order(3, "remaining"))).blockingGet() }

        assertEquals(listOf(3), db.orderDao().getOrdersLive("remaining").await()!!.map { it.id })
        val history = db.orderDao().getOrdersLive("history").await()!!
        assertEquals(listOf(1), history.map { it.id })
        // The nested StepVO is read back with its name intact.
        assertEquals("Survey", history[0].installationStep?.name)
    }

    @Test
    fun orderDetailsAndStepRowsAreReadBackById() {
        io { db.orderDetailsDao().insertOrder(OrderDetailsVO(id = 7, customerId = "C7", requestType = "installation", appointMentDate = "2026-12-01")).blockingGet() }
        assertEquals("2026-12-01", db.orderDetailsDao().getOrderDetailsById(7).await()!!.appointMentDate)
        // await { true } takes the first answer, so a missing id yields null instead of waiting
        // for a row.
        assertNull(db.orderDetailsDao().getOrderDetailsById(8).await { true })

        // The remark nested inside this FAT issue is what the survey read below checks.
        val failed = SurveyIssueVO(5, "FAT", "false", "2026-12-01", RemarkVO(9, "Pole is broken"))
        io { db.surveyDao().insertSurvey(SurveyVO(installationId = 7, fat = failed)).blockingGet() }
        io { db.cablingDBDao().insertCablingData(CablingDBVO(7, listOf(RemarkVO(1, "cable")))).blockingGet() }
        io { db.splicingDBDao().insertSplicingData(SplicingDBVO(7, listOf(RemarkVO(2, "splice")))).blockingGet() }

        assertEquals("Pole is broken", db.surveyDao().getSurveyById(7).await()!!.fat.remark?.name)
        assertEquals("cable", db.cablingDBDao().getCablingDataById(7).await()!!.remarkList[0].name)
        assertEquals("splice", db.splicingDBDao().getSplicingDataById(7).await()!!.remarkList[0].name)
        assertNull(db.splicingDBDao().getSplicingDataById(8).await { true })
    }

    @Test
    fun aRepairIsReadBackByItsRequestId() {
        val usage = ProductUsageVO(onuType = UsageItemVO(3, 1, "Huawei"), fiberCable = UsageItemVO(4, 20, "Drop cable"))
        val repair = RepairVO(11, 42, mutableListOf(RemarkVO(1, "fixed")), usage, "2026-12-01", mutableListOf(ImageVO(5, thumbnailImage = "t.jpg")))
        io { db.repairDao().insertRepair(repair).blockingGet() }

        // The whole RepairVO, including its remark and image lists and its product usage, compares
        // equal after the round trip. It is found by request id 42, not by its own id 11.
        assertEquals(repair, db.repairDao().getRepairById(42).await())
        io { db.repairDao().deleteRepairById(42); 0 }
        assertNull(db.repairDao().getRepairById(42).await { true })
    }

    @Test
    fun notificationsComeNewestFirstAndAreMarkedRead() {
        val older = NotificationVO(1, "t", "first", createdAt = "2026-12-01", updatedAt = "2026-12-01")
        val newer = NotificationVO(2, "t", "second", 5, createdAt = "2026-12-02", updatedAt = "2026-12-02")
        io { db.notificationDao().insertNotificationList(listOf(older, newer)).blockingGet() }
        // Newest first: notification 2, created 2026-12-02, comes before notification 1.
        assertEquals(listOf(2, 1), db.notificationDao().getNotificationList().await()!!.map { it.id })

        older.isRead = 1
        // The update reports one changed row.
        assertEquals(1, io { db.notificationDao().updateNotification(older).blockingGet() })
        // This waits for a list that shows the read flag, since the first answer may still predate
        // the update. The order stays newest first, so the flags read 0 and then 1.
        val read = db.notificationDao().getNotificationList().await { list -> list?.any { it.isRead() == 1 } == true }!!
        assertEquals(listOf(0, 1), read.map { it.isRead() })
    }
}
