/*
 * Holds the team profile; inserts replace by primary key and the read emits one row as LiveData.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.TeamProfileVO
import io.reactivex.Single

@Dao
interface TeamProfileDao {

    /**
     * If the table holds several rows, only the first one returned is emitted.
     */
    @Query("SELECT * FROM team_profile")
    fun getProfile(): LiveData<TeamProfileVO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(data: TeamProfileVO): Single<Long>
}
