/*
 * Caches FAT ports: clear all, read all or only those of one FAT as LiveData, and bulk insert with
 * replacement.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.FATPortVO
import io.reactivex.Single

@Dao
interface FATPortDao {

    @Query("DELETE FROM fatPort")
    fun deleteAll()

    @Query("SELECT * FROM fatPort")
    fun getAll() : LiveData<List<FATPortVO>>

    /**
     * Each list element becomes one row; the Single emits the row ids in list order after
     * subscription.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data : List<FATPortVO>) : Single<List<Long>>

    @Query("SELECT * FROM fatPort WHERE fat_id = :fatId")
    fun getFATPortByFATId(fatId : Int) : LiveData<List<FATPortVO>>
}
