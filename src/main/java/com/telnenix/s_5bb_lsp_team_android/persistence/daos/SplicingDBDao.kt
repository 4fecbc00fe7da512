/*
 * Holds splicing data per installation, using the same read, replace and delete pattern keyed by
 * installationId.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO
import io.reactivex.Single

@Dao
interface SplicingDBDao {
    @Query("SELECT * FROM splicing WHERE installationId = :installationId")
    fun getSplicingDataById(installationId: Int): LiveData<SplicingDBVO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSplicingData(data: SplicingDBVO): Single<Long>

    /**
     * Runs synchronously and removes every row with this installationId; an id with no row deletes
     * nothing.
     */
    @Query("DELETE FROM splicing WHERE installationId = :installationId")
    fun deleteSplicingDataById(installationId: Int)
}
