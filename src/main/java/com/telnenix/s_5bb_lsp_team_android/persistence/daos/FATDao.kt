/*
 * Caches the fat table with a full wipe, a full or per-FDT LiveData read, and a bulk replacing
 * insert.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.FATVO
import io.reactivex.Single

@Dao
interface FATDao {

    @Query("DELETE FROM fat")
    fun deleteAll()

    @Query("SELECT * FROM fat")
    fun getAll(): LiveData<List<FATVO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data : List<FATVO>) : Single<List<Long>>

    @Query("SELECT * FROM fat WHERE fdt_id = :fdtId")
    fun getFATByFDTId(fdtId : Int): LiveData<List<FATVO>>

    /**
     * Uses the same fdt_id filter as getFATByFDTId, but leaves out rows whose availablePort is 0
     * or less.
     */
    @Query("SELECT * FROM fat WHERE fdt_id = :fdtId AND availablePort > 0")
    fun getAvailableFATByFATID(fdtId : Int): LiveData<List<FATVO>>
}
