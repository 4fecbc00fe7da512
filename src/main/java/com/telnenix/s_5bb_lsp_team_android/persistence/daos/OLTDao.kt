/*
 * Caches the olt table, looks rows up by id or name substring, and reads the date stored in
 * latest_update.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.OLTVO
import io.reactivex.Single

@Dao
interface OLTDao {

    @Query("DELETE FROM olt")
    fun deleteAll()

    @Query("SELECT * FROM olt")
    fun getAll(): LiveData<List<OLTVO>>

    /**
     * The delete and the insert run as two separate statements, not one transaction, so observers
     * of getAll may briefly see an empty table.
     */
    fun deleteAndInsertData(data: List<OLTVO>) {
        this.deleteAll()
        this.insertOLTData(data).subscribe()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOLTData(data: List<OLTVO>): Single<List<Long>>

    /**
     * Returns a plain String, so it runs synchronously.
     */
    @Query("SELECT get_date from latest_update")
    fun getLatestDate(): String

    @Query("SELECT * FROM olt WHERE id = :oltId")
    fun getOLTDataById(oltId: Int): LiveData<OLTVO>

    @Query("SELECT * FROM olt WHERE name LIKE '%' || :name || '%'")
    fun searchByName(name: String): LiveData<List<OLTVO>>
}
