/*
 * Stores team notifications: a newest-id-first LiveData list, a bulk replacing insert, a full
 * delete and a single-row update.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telnenix.shared.data.vos.BaseNotificationVO
import io.reactivex.Single

@Dao
interface TeamNotificationDao {
    /**
     * Highest id comes first.
     */
    @Query("SELECT * FROM notification ORDER BY id DESC")
    fun getNotificationList(): LiveData<List<BaseNotificationVO.NotificationVO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationList(list: List<BaseNotificationVO.NotificationVO>): Single<List<Long>>

    @Query("DELETE FROM notification")
    fun deleteNotificationList()

    /**
     * Matches the row by primary key and overwrites its columns; the Single emits the count of
     * changed rows, which is 0 when no row has that key.
     */
    @Update
    fun updateNotification(data: BaseNotificationVO.NotificationVO): Single<Int>
}
