/*
 * Reads, replaces and deletes the onu_activation row of one installation; reads come back as
 * LiveData, and inserts as a Single that runs only once subscribed.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.ONUActivationVO
import io.reactivex.Single

@Dao
interface ActivationDao {

    @Query("SELECT * FROM onu_activation WHERE installationId = :installationId")
    fun getActivationById(installationId: Int): LiveData<ONUActivationVO>

    /**
     * REPLACE overwrites any row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActivation(data: ONUActivationVO): Single<Long>

    @Query("DELETE FROM onu_activation WHERE installationId = :installationId")
    fun deleteActivationById(installationId: Int)
}
