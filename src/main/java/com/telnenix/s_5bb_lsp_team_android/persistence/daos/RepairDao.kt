/*
 * Reads, replaces and deletes repair rows keyed by requestId; reads are LiveData and inserts are a
 * deferred Single.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.RepairVO
import io.reactivex.Single

@Dao
interface RepairDao {

    /**
     * The LiveData emits null while no row has this requestId.
     */
    @Query("SELECT * FROM repair WHERE requestId = :requestId")
    fun getRepairById(requestId: Int): LiveData<RepairVO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRepair(repair: RepairVO): Single<Long>

    @Query("DELETE FROM repair WHERE requestId = :requestId")
    fun deleteRepairById(requestId: Int)
}
