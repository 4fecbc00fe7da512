package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.OrderDetailsVO
import io.reactivex.Single

@Dao
interface OrderDetailsDao {

    /**
     * REPLACE overwrites stored details with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrder(order: OrderDetailsVO): Single<Long>

    /**
     * Looks up by the order's id. Emits null until details for that order are stored.
     */
    @Query("SELECT * FROM order_details WHERE id = :id")
    fun getOrderDetailsById(id: Int): LiveData<OrderDetailsVO>
}
