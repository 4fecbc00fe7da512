package com.telnenix.s_5bb_lsp_team_android.data

import com.telnenix.s_5bb_lsp_team_android.await
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamInstallationModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamOrderModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl
import com.telnenix.s_5bb_lsp_team_android.restartStandIn
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.s_5bb_lsp_team_android.waitUntil
import com.google.gson.JsonParser
import com.telnenix.shared.data.vos.ImageVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import standin.server.StandInServer
import java.io.File

/**
 * The models as the app initialises them, against the stand-in server.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class ModelsTest {

    private lateinit var server: StandInServer
    private val errors = mutableListOf<String>()
    /**
     * Every model call in a test shares this callback, so a test that expects no failure can
     * compare the whole list with an empty one.
     */
    private val onError: (String) -> Unit = { errors.add(it) }

    @Before
    fun start() {
        // LSPTeamApplication has initialised the models, the databases and the preferences.
        server = restartStandIn()
    }

    private fun login(phone: String = "09111111111", password: String = "secret1") =
        TeamUserModelImpl.login(phone, password, onError).await()

    @Test
    fun theTokenOfALoginIsSavedAndSentAfterwards() {
        SharedPreferenceUtil.saveFCMToken("fcm-of-this-device")
        val login = login()!!
        assertEquals(login.token, SharedPreferenceUtil.getToken())
        assertEquals("fcm-of-this-device", server.fcmTokenOf(1))

        val profile = TeamUserModelImpl.getProfile({}, onError).await { it?.teamName == "Kamayut Team A" }
        assertEquals(5, profile!!.remainingJobs)
        assertEquals(listOf<String>(), errors)
    }

    @Test
    fun aRefusedLoginAndACallWithoutATokenReachOnError() {
        assertEquals(null, TeamUserModelImpl.login("09111111111", "wrong", onError).await { errors.isNotEmpty() })
        assertEquals(listOf("Your phone number or password is incorrect."), errors)

        SharedPreferenceUtil.saveToken("not-a-token")
        TeamOrderModelImpl.loadRemainOrder({}, onError)
        waitUntil { errors.size == 2 }
        assertEquals("Unauthenticated.", errors[1])
    }

    @Test
    fun listsArePagedUntilTheLastPageAndARefreshReplacesTheRows() {
        login()
        val remaining = TeamOrderModelImpl.loadRemainOrder({}, onError)
        // The first page holds three orders, 101 to 103. loadMoreHome follows that page's nextPage
        // link and appends the next page, which brings the count to five.
        assertEquals(listOf(101, 102, 103), remaining.await { it?.size == 3 }!!.map { it.id })

        var loaded = 0
        TeamOrderModelImpl.loadMoreHome("remaining", { loaded++ }, onError)
        assertEquals(5, remaining.await { it?.size == 5 }!!.size)
        waitUntil { loaded == 1 }

        // The second page was the last: no further request is made.
        val requests = server.requestCount
        TeamOrderModelImpl.loadMoreHome("remaining", { loaded++ }, onError)
        // The condition never holds, so this call only gives a stray request time to arrive before
        // the count is compared.
        waitUntil(300) { false }
        assertEquals(requests, server.requestCount)

        // A fresh load of the first page replaces the five rows instead of adding to them, so the
        // size drops back to three.
        TeamOrderModelImpl.loadRemainOrder({}, onError)
        assertEquals(3, remaining.await { it?.size == 3 }!!.size)
        assertEquals(listOf<String>(), errors)
    }

    @Test
    fun aRefusedRequestReachesOnErrorWithTheServersMessage() {
        login()
        TeamOrderModelImpl.loadOrderDetails(999, "installation", {}, onError)
        waitUntil { errors.isNotEmpty() }
        assertEquals(listOf("Order not found."), errors)
    }

    @Test
    fun remarksAndPhotosAreAddedEditedAndDeleted() {
        login()
        // This counts the five success callbacks below: the splicing load, the remark's store,
        // edit and delete, and the image delete. uploadImage reports through image instead.
        var done = 0
        val splicing = TeamInstallationModelImpl.loadSplicingData(105, { done++ }, onError)
        TeamInstallationModelImpl.storeSplicingRemark(105, "Spliced at the FAT", { done++ }, onError)
        val added = splicing.await { it?.remarkList?.size == 1 }!!.remarkList[0]
        TeamInstallationModelImpl.editSplicingRemark(105, added.id, "Spliced twice", { done++ }, onError)
        assertEquals("Spliced twice", splicing.await { it?.remarkList?.firstOrNull()?.name == "Spliced twice" }!!.remarkList[0].name)
        TeamInstallationModelImpl.deleteSplicingRemark(105, added.id, { done++ }, onError)
        assertEquals(0, splicing.await { it?.remarkList?.isEmpty() == true }!!.remarkList.size)

        val photo = File.createTempFile("onu", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var image: ImageVO? = null
        TeamInstallationModelImpl.uploadImage(105, photo, { image = it }, onError)
        waitUntil { image != null }
        assertNotNull(image!!.thumbnailImage)
        TeamInstallationModelImpl.deleteImage(image!!.id, { done++ }, onError)
        waitUntil { done == 5 }
        assertEquals(listOf<String>(), errors)
        assertEquals(5, done)
    }

    @Test
    fun theOLTListIsAskedForTheChangesSinceTheSavedDate() {
        // The query result is taken before any load, and each later await waits on it for the row
        // count that the load should give.
        val olts = TeamInstallationModelImpl.mOLTDatabase.oltDao().getAll()
        TeamInstallationModelImpl.loadAndSaveLatestOLT("0")
        assertEquals(2, olts.await { it?.size == 2 }!!.size)
        waitUntil { SharedPreferenceUtil.getLatestDate() != null }
        val saved = SharedPreferenceUtil.getLatestDate()
        assertEquals("2026-12-02T00:00:00.000Z", saved)

        // This adds OLT 3 with a later updatedAt, replacing any OLT already stored under that id.
        server.putOlt(JsonParser.parseString(
            """{"id": 3, "name": "OLT Hlaing", "updatedAt": "2026-12-05T00:00:00.000Z", "fdtList": [{"id": 31, "name": "FDT-HLG-01", "oltId": 3, "availablePort": 4, "fatList": []}]}"""
        ).asJsonObject)
        // Asking since the saved date returns only OLTs whose updatedAt string sorts after it. The
        // saved date was the newest of the first two, so here that is OLT 3 alone. The two OLTs
        // stored before stay, so the list grows to three.
        TeamInstallationModelImpl.loadAndSaveLatestOLT(saved!!)
        assertEquals("OLT Hlaing", olts.await { it?.size == 3 }!!.last().name)
        // availablePort 4 is what lets this FDT pass the available-FDT query.
        val fdts = TeamInstallationModelImpl.mOLTDatabase.fdtDao().getAvailableFDTListByOLTID(3).await { it?.size == 1 }
        assertEquals("FDT-HLG-01", fdts!![0].name)
        waitUntil { SharedPreferenceUtil.getLatestDate() == "2026-12-05T00:00:00.000Z" }
        assertEquals("2026-12-05T00:00:00.000Z", SharedPreferenceUtil.getLatestDate())
        assertTrue(errors.isEmpty())
    }
}
