/*
 * Keeps team orders under three type tags, "remaining", "complete" and "history", in the Room
 * cache. Each load fetches the first page from the API, tags the rows, writes them to the database
 * and returns a DAO LiveData at once, so observers see cached rows before the network answers.
 * Next-page urls are kept per tag in this singleton's fields, and loadMoreHome reads and updates
 * them to append later pages. Search and filter results skip the database and go straight to
 * callbacks, sharing one next-page url with loadMoreSearchTeamOrders. Order details follow the
 * same fetch, insert and observe path, and the name lookups query only the local cache.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models.impls

import android.util.Log
import androidx.lifecycle.LiveData
import com.telnenix.s_5bb_lsp_team_android.data.models.BaseAppModel
import com.telnenix.s_5bb_lsp_team_android.data.models.TeamOrderModel
import com.telnenix.shared.data.vos.OrderDetailsVO
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.utils.debugErrorLog
import com.telnenix.shared.utils.debugLog
import com.telnenix.shared.utils.disposeBy
import com.telnenix.shared.utils.handleError
import com.telnenix.shared.utils.returnNullValueIfEmpty
import com.telnenix.shared.utils.subscribeMoreDataResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

object TeamOrderModelImpl : BaseAppModel(), TeamOrderModel {

    /**
     * Holds the subscriptions of loadMoreHome and loadOrderDetails; because this is an object, the
     * bag and the url fields below live as long as the process.
     */
    private var disposeBag = CompositeDisposable()
    /**
     * Per-tag next-page urls. Null means no url is known yet and "" means the last page was
     * reached; loadMoreHome sends no request in either case.
     */
    private var mRemainingNextUrl: String? = null
    private var mCompleteNextUrl: String? = null
    private var mHistoryNextUrl: String? = null
    /**
     * Shared by searchTeamOrders and filterTeamOrders, so loadMoreSearchTeamOrders continues
     * whichever of them succeeded last; "" means there is no further page.
     */
    private var mTeamOrderSearchLoadMoreUrl = ""

    override fun loadRemainOrder(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<List<OrderVO>> {
        // The caller observes the returned Room LiveData; the network result reaches it only
        // through the insert below.
        mApi.getOrders("remaining", requireToken)
            .takeWhile { response ->
                return@takeWhile when {
                    // A response that is not ok or has no data fails the stream, so onError gets
                    // the server message on the main thread, and nothing is written to Room.
                    response.isResponseOk && response.data != null -> {
                        // No elvis here, so a missing next page leaves this null and loadMoreHome
                        // then sends no request for "remaining".
                        mRemainingNextUrl = response.meta?.nextPage
                        true
                    }
                    else -> throw Exception(response.message)
                }
            }
            .map { response -> response.data }
            .flatMapSingle {
                // Deleting the "remaining" rows before inserting makes a refresh replace the
                // cached list instead of adding to it; only loadMoreHome appends.
                mDatabase.orderDao().deleteByOrderType("remaining")
                // getOrdersLive and the name lookups filter on this tag, so every row must carry
                // it before the insert.
                it.forEach { vo ->
                    vo.orderType = "remaining"
                }
                mDatabase.orderDao().insertOrders(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess()
                debugLog("Remaining orders into Room $it")
            }, {
                handleError(it, onError)
                debugErrorLog("get remaining orders Api Failed")
            })

        // Returned before the request finishes; it emits the cached rows now and emits again after
        // the insert.
        return mDatabase.orderDao().getOrdersLive("remaining")
    }

    /**
     * Results go to onSuccess directly and are never written to Room.
     */
    fun searchTeamOrders(
        query: String,
        onSuccess: (List<OrderVO>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        mApi
            .getTeamOrdersSearch(requireToken, query)
            .subscribeMoreDataResponse(
                { data, meta ->
                    mTeamOrderSearchLoadMoreUrl = meta?.nextPage ?: ""
                    // The url is stored before onSuccess runs, so a load-more started from that
                    // callback already sees the new page; a missing nextPage becomes "".
                    onSuccess(data)
                },
                { message ->
                    onFailure(message)
                }
            )
    }

    fun filterTeamOrders(
        searchQuery: String,
        appointmentDateFrom: String,
        appointmentDateTo: String,
        assignedDateFrom: String,
        assignedDateTo: String,
        dueDateFrom: String,
        dueDateTo: String,
        onSuccess: (List<OrderVO>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Each filter value passes through returnNullValueIfEmpty before the request, and a
        // successful filter overwrites the shared next-page url just as a search does.
        mApi
            .filterTeamOrders(
                requireToken,
                returnNullValueIfEmpty(searchQuery),
                returnNullValueIfEmpty(appointmentDateFrom),
                returnNullValueIfEmpty(appointmentDateTo),
                returnNullValueIfEmpty(assignedDateFrom),
                returnNullValueIfEmpty(assignedDateTo),
                returnNullValueIfEmpty(dueDateFrom),
                returnNullValueIfEmpty(dueDateTo)
            )
            .subscribeMoreDataResponse(
                { data, meta ->
                    mTeamOrderSearchLoadMoreUrl = meta?.nextPage ?: ""
                    onSuccess(data)
                },
                { message ->
                    onFailure(message)
                }
            )
    }

    fun loadMoreSearchTeamOrders(
        onSuccess: (List<OrderVO>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // With no url, neither callback is invoked and the call only logs, unlike loadMoreHome,
        // which calls onSuccess.
        if (mTeamOrderSearchLoadMoreUrl.isNotEmpty()) {
            mApi
                .loadMoreSearchTeamOrders(requireToken, mTeamOrderSearchLoadMoreUrl)
                .subscribeMoreDataResponse(
                    { data, meta ->
                        mTeamOrderSearchLoadMoreUrl = meta?.nextPage ?: ""
                        onSuccess(data)
                    },
                    { message ->
                        onFailure(message)
                    }
                )
        } else
            Log.d("TeamOrderModelImpl", "No next page url")
    }

    override fun loadCompleteOrder(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<List<OrderVO>> {
        // Same first-page flow as loadRemainOrder, for the "complete" tag.
        mApi.getOrders("complete", requireToken)
            .takeWhile { response ->
                return@takeWhile when {
                    response.isResponseOk && response.data != null -> {
                        // Here a missing nextPage is stored as "", which loadMoreHome treats the
                        // same as null: no further request.
                        mCompleteNextUrl = response.meta?.nextPage ?: ""
                        true
                    }
                    else -> throw Exception(response.message)
                }
            }
            .map { response -> response.data }
            .flatMapSingle {
                // Clears the old "complete" rows so the first page replaces them.
                mDatabase.orderDao().deleteByOrderType("complete")
                it.forEach { vo ->
                    vo.orderType = "complete"
                }
                mDatabase.orderDao().insertOrders(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess()
                debugLog("Complete orders into Room $it")
            }, {
                handleError(it, onError)
                debugErrorLog("get complete orders Api Failed")
            })

        return mDatabase.orderDao().getOrdersLive("complete")
    }

    override fun loadOrderHistory(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<List<OrderVO>> {
        // Same first-page flow as the other two loads, for the "history" tag.
        mApi.getOrders("history", requireToken)
            .takeWhile { response ->
                return@takeWhile when {
                    response.isResponseOk && response.data != null -> {
                        // Like the complete load, a missing nextPage is stored as "" rather than
                        // null.
                        mHistoryNextUrl = response.meta?.nextPage ?: ""
                        true
                    }
                    else -> throw Exception(response.message)
                }
            }
            .map { response -> response.data }
            .flatMapSingle {
                mDatabase.orderDao().deleteByOrderType("history")
                it.forEach { vo ->
                    vo.orderType = "history"
                }
                mDatabase.orderDao().insertOrders(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess()
                debugLog("orders history into Room $it")
            }, {
                handleError(it, onError)
                debugErrorLog("get orders history Api Failed")
            })

        return mDatabase.orderDao().getOrdersLive("history")
    }

    /**
     * Rows are appended under the same type tag without deleting first, so later pages add to the
     * list the initial load filled. With no next page (last page or unknown type) no request is sent
     * and onSuccess ends the call at once.
     */
    override fun loadMoreHome(type: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // Only loads when a next page url is known for this order type; "" marks the last page.
        getNextUrlByType(type)?.takeIf { it.isNotEmpty() }?.let { nextPageUrl ->
            mApi.loadMoreHome(requireToken, nextPageUrl, type)
                .takeWhile { response ->
                    return@takeWhile when {
                        response.isResponseOk && response.data != null -> {
                            // For example, a "history" page whose meta has no nextPage stores "",
                            // so the next call for "history" goes straight to onSuccess.
                            saveNextUrlByType(type, response.meta?.nextPage ?: "")
                            true
                        }
                        else -> throw Exception(response.message)
                    }
                }
                .map { response -> response.data }
                .flatMapSingle {

                    // The caller's type string is used as the tag unchanged, so it must match the
                    // tag the list's getOrdersLive call reads.
                    it.forEach { vo ->
                        vo.orderType = type
                    }
                    mDatabase.orderDao().insertOrders(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // onSuccess fires only after the insert completes, as in the initial loads.
                    onSuccess()
                    debugLog("load more orders into Room $it")
                }, {
                    handleError(it, onError)
                    debugErrorLog("get load more orders Api Failed")
                })
                .disposeBy(disposeBag)
        } ?: onSuccess()
    }

    /**
     * Unknown types fall into the empty branch, so a response for them leaves every stored url as
     * it was.
     */
    private fun saveNextUrlByType(type: String, nextUrl: String?) {
        when (type) {
            "remaining" -> mRemainingNextUrl = nextUrl
            "complete" -> mCompleteNextUrl = nextUrl
            "history" -> mHistoryNextUrl = nextUrl
            else -> {
            }
        }
    }

    /**
     * Returns null for unknown types, which loadMoreHome reads as having no next page.
     */
    private fun getNextUrlByType(type: String): String? {
        return when (type) {
            "remaining" -> mRemainingNextUrl
            "complete" -> mCompleteNextUrl
            "history" -> mHistoryNextUrl
            else -> null
        }
    }

    override fun loadOrderDetails(
        id: Int,
        requestType: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): LiveData<OrderDetailsVO> {
        // The id goes to the API as text but to the DAO as an Int; requestType is passed through
        // untouched.
        mApi.getOrderDetails(requireToken, id.toString(), requestType).takeWhile { response ->
            return@takeWhile when {
                response.isResponseOk && response.data != null -> true
                else -> throw Exception(response.message)
            }
        }.flatMapSingle {
            // takeWhile has already failed the stream when data is null, so the let runs for every
            // response that gets this far.
            it.data?.let { data -> mDatabase.orderDetailsDao().insertOrder(data) }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess()
                debugLog("load order details into Room $it")
            }, {
                handleError(it, onError)
                debugErrorLog("get order details Api Failed")
            }).disposeBy(disposeBag)

        // Observers get the cached row for this id, updated once the insert above lands.
        return mDatabase.orderDetailsDao().getOrderDetailsById(id)
    }

    /**
     * Both arguments are wrapped with % on each side, e.g. query "ann" becomes "%ann%" and the tag
     * becomes "%remaining%", so the search runs only against rows already cached by the loads
     * above.
     */
    override fun getRemainingListByName(query: String): LiveData<List<OrderVO>> {
        return mDatabase.orderDao()
            .retrieveCustomerListBySearch("%${query}%", "%remaining%")
    }

    /**
     * Same lookup as getRemainingListByName, with the "complete" tag pattern.
     */
    override fun getCompleteListByName(query: String): LiveData<List<OrderVO>> {
        return mDatabase.orderDao()
            .retrieveCustomerListBySearch("%${query}%", "%complete%")
    }

    /**
     * Same lookup as getRemainingListByName, with the "history" tag pattern.
     */
    override fun getHistoryListByName(query: String): LiveData<List<OrderVO>> {
        return mDatabase.orderDao()
            .retrieveCustomerListBySearch("%${query}%", "%history%")
    }

}
