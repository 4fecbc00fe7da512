/*
 * Stores orders grouped by order_type: reads, deletes and searches all filter on a type, while
 * inserts take one order or a list and replace rows with matching keys.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnenix.shared.data.vos.OrderVO
import io.reactivex.Single

@Dao
interface OrderDao {

    @Query( "SELECT * FROM orders WHERE order_type = :orderType")
    fun getOrdersLive(orderType : String): LiveData<List<OrderVO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrders(orders: List<OrderVO>): Single<List<Long>>

    @Query("DELETE FROM orders WHERE order_type = :orderType")
    fun deleteByOrderType(orderType: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrder(order: OrderVO): Single<Long>

    /**
     * Binds by name, so argument order is free; customerName matches as a substring.
     */
    @Query("SELECT * FROM orders WHERE order_type = :type AND customerName LIKE '%' || :name || '%'")
    fun retrieveCustomerListBySearch(name: String, type: String): LiveData<List<OrderVO>>
}
