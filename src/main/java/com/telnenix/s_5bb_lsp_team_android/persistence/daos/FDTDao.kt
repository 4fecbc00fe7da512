/*
 * Caches the fdt table and queries it by OLT: all rows, rows with free ports, and name searches
 * with or without the free-port filter, each as LiveData that re-emits when the table changes.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.FDTVO
import io.reactivex.Single

@Dao
interface FDTDao {

    @Query("DELETE FROM fdt")
    fun deleteAll()

    @Query("SELECT * FROM fdt")
    fun getAll(): LiveData<List<FDTVO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<FDTVO>): Single<List<Long>>

    @Query("SELECT * FROM fdt WHERE olt_id = :oltId")
    fun getFDTListByOLTId(oltId: Int): LiveData<List<FDTVO>>

    @Query("SELECT * FROM fdt WHERE olt_id = :oltId AND availablePort > 0")
    fun getAvailableFDTListByOLTID(oltId: Int): LiveData<List<FDTVO>>

    /**
     * Concatenating % around the bound name makes a substring match, so "12" finds "A-120"; % or _
     * typed by the user still act as wildcards.
     */
    @Query("SELECT * FROM fdt WHERE olt_id = :oltId AND availablePort > 0 AND name LIKE '%' || :name || '%'")
    fun getAvailableFDTListSearchByName(
        oltId: Int,
        name: String
    ): LiveData<List<FDTVO>>

    @Query("SELECT * FROM fdt WHERE olt_id = :oltId AND name LIKE '%' || :name || '%'")
    fun searchByName(
        oltId: Int,
        name: String
    ): LiveData<List<FDTVO>>
}
