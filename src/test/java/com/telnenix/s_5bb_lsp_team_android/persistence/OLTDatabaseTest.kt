/*
 * Checks OLTDatabase under Robolectric. The first open creates OLTS.db from the database that
 * ships with the app, and that database starts with no OLTs. The DAOs' searches filter OLTs, FDTs
 * and FATs by name, parent and free ports, and list FAT ports by their FAT. resetDatabases runs
 * before each test, so the file is absent when a test starts.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.telnenix.s_5bb_lsp_team_android.await
import com.telnenix.s_5bb_lsp_team_android.io
import com.telnenix.s_5bb_lsp_team_android.resetDatabases
import com.telnenix.shared.data.vos.FATPortVO
import com.telnenix.shared.data.vos.FATVO
import com.telnenix.shared.data.vos.FDTVO
import com.telnenix.shared.data.vos.OLTVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OLTDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = resetDatabases()

    @Test
    fun theFirstOpenCopiesTheShippedDatabase() {
        assertFalse(context.getDatabasePath("OLTS.db").exists())
        val db = OLTDatabase.getDatabase(context)
        assertEquals(listOf<OLTVO>(), db.oltDao().getAll().await())
        assertTrue(context.getDatabasePath("OLTS.db").exists())
        // The shipped list carries no date yet, so the app asks the server for everything.
        assertEquals(null, io { listOf(db.oltDao().getLatestDate()) }[0])
    }

    @Test
    fun searchesKeepFreePortsNameMatchesAndTheParent() {
        val db = OLTDatabase.getDatabase(context)
        io {
            db.oltDao().insertOLTData(listOf(OLTVO(1, "Yangon North"), OLTVO(2, "Mandalay"))).blockingGet()
            db.fdtDao().insertAll(listOf(FDTVO(10, "FDT-A1", 1, 3), FDTVO(11, "FDT-A2", 1, 0), FDTVO(12, "FDT-B1", 2, 5))).blockingGet()
            db.fatDao().insertAll(listOf(FATVO(100, "FAT-1", 10, 2), FATVO(101, "FAT-2", 10, 0))).blockingGet()
            db.fatPortDao().insertAll(listOf(FATPortVO(1000, "P1", "free", 100), FATPortVO(1001, "P2", "free", 101))).blockingGet()
        }

        // The search matches part of a name in any letter case, so "north" finds "Yangon North".
        assertEquals(listOf(1), db.oltDao().searchByName("north").await()!!.map { it.id })
        // FDT 11 has no free ports and FDT 12 belongs to OLT 2, so only FDT 10 is left.
        assertEquals(listOf(10), db.fdtDao().getAvailableFDTListByOLTID(1).await()!!.map { it.id })
        assertEquals(listOf(10), db.fdtDao().getAvailableFDTListSearchByName(1, "a1").await()!!.map { it.id })
        // FDT-B1 matches the name but sits under OLT 2, so a search within OLT 1 finds nothing.
        assertEquals(listOf<Int>(), db.fdtDao().getAvailableFDTListSearchByName(1, "B1").await()!!.map { it.id })
        // FAT 101 has no free ports, so only FAT 100 is returned.
        assertEquals(listOf(100), db.fatDao().getAvailableFATByFATID(10).await()!!.map { it.id })
        assertEquals(listOf(1000), db.fatPortDao().getFATPortByFATId(100).await()!!.map { it.id })
    }
}
