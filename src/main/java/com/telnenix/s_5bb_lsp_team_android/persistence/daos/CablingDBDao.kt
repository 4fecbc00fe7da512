/*
 * Keeps one cabling row per installation, with a LiveData read by installationId, a replacing
 * insert, a delete, and a targeted update of just the remark list.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.s_5bb_lsp_team_android.data.vos.CablingDBVO
import com.telnenix.shared.data.vos.RemarkVO
import io.reactivex.Single

@Dao
interface CablingDBDao {
    @Query("SELECT * FROM cabling WHERE installationId = :installationId")
    fun getCablingDataById(installationId: Int): LiveData<CablingDBVO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCablingData(data: CablingDBVO): Single<Long>

    @Query("DELETE FROM cabling WHERE installationId = :installationId")
    fun deleteCablingDataById(installationId: Int)

    /**
     * Changes only remarkList and leaves the other columns as stored; storing a List column needs
     * a Room type converter, and an unknown installationId updates nothing.
     */
    @Query("UPDATE cabling SET remarkList = :remarkList WHERE installationId = :installationId")
    fun updateRemarkList(installationId: Int, remarkList: List<RemarkVO>)
}
