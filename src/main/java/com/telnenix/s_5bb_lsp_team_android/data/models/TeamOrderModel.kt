/*
 * Order lists come as LiveData: the load methods also take callbacks whose onSuccess carries
 * nothing, the ByName filters return LiveData with no callbacks, and loadMoreHome returns nothing
 * at all.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models

import androidx.lifecycle.LiveData

import com.telnenix.shared.data.vos.OrderDetailsVO
import com.telnenix.shared.data.vos.OrderVO

interface TeamOrderModel {

    fun loadRemainOrder(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<List<OrderVO>>

    fun loadCompleteOrder(onSuccess: () -> Unit, onError: (String) -> Unit): LiveData<List<OrderVO>>

    /**
     * requestType is passed next to the id to pick which kind of order the details belong to.
     */
    fun loadOrderDetails(
        id: Int,
        requestType: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<OrderDetailsVO>

    fun loadOrderHistory(onSuccess: () -> Unit, onError: (String) -> Unit): LiveData<List<OrderVO>>

    fun getRemainingListByName(query: String): LiveData<List<OrderVO>>

    fun getHistoryListByName(query: String): LiveData<List<OrderVO>>

    fun getCompleteListByName(query: String): LiveData<List<OrderVO>>

    /**
     * type selects which list gets more items, and any new items can only reach the caller through
     * the lists' LiveData.
     */
    fun loadMoreHome(type: String, onSuccess: () -> Unit, onError: (String) -> Unit)

}
