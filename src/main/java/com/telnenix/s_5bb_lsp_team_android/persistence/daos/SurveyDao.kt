/*
 * Keeps survey rows per installation, matched on the installation_id column, with a LiveData
 * lookup, a replacing insert and a delete.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.SurveyVO
import io.reactivex.Single

@Dao
interface SurveyDao {

    @Query("SELECT * FROM survey WHERE installation_id = :installationId")
    fun getSurveyById(installationId: Int): LiveData<SurveyVO>

    /**
     * REPLACE drops the conflicting row and inserts data in full, so no column of the old row
     * survives.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSurvey(data: SurveyVO): Single<Long>

    @Query("DELETE FROM survey WHERE installation_id = :installationId")
    fun deleteSurveyById(installationId: Int)
}
