package com.telnenix.shared.utils

import com.google.gson.JsonParser
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException as AdapterHttpException
import com.telnenix.shared.network.response.DataResponse
import com.telnenix.shared.network.response.MetaVO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

fun Disposable.disposeBy(bag: CompositeDisposable) {
    bag.add(this)
}

@JvmName("addTo")
fun disposeBy(disposable: Disposable, bag: CompositeDisposable) = disposable.disposeBy(bag)

/**
 * Hands [onError] the server's message of a refused request (the "message" of its JSON body), or
 * the failure's own message.
 */
fun Throwable.handleError(onError: (String) -> Unit) {
    val response = (this as? HttpException)?.response() ?: (this as? AdapterHttpException)?.response()
    val serverMessage = response?.errorBody()?.string()?.let { body ->
        runCatching { JsonParser.parseString(body).asJsonObject.get("message")?.asString }.getOrNull()
    }
    onError(serverMessage ?: message ?: javaClass.simpleName)
}

@JvmName("handleThrowable")
fun handleError(throwable: Throwable, onError: (String) -> Unit) = throwable.handleError(onError)

/**
 * Runs the request off the main thread and answers on it: [onSuccess] with the data and the paging
 * of an ok answer, [onError] with the message of any other.
 */
fun <T> Observable<DataResponse<T>>.subscribeMoreDataResponse(
    onSuccess: (data: T, meta: MetaVO?) -> Unit,
    onError: (String) -> Unit
): Disposable = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ response ->
        val data = response.data
        if (response.isResponseOk && data != null) onSuccess(data, response.meta) else onError(response.message)
    }, { it.handleError(onError) })

fun <T> Observable<DataResponse<T>>.subscribeDataResponse(
    onSuccess: (T) -> Unit,
    onError: (String) -> Unit
): Disposable = subscribeMoreDataResponse({ data, _ -> onSuccess(data) }, onError)

@JvmName("subscribeData")
fun <T> subscribeDataResponse(
    source: Observable<DataResponse<T>>,
    onSuccess: (T) -> Unit,
    onError: (String) -> Unit
): Disposable = source.subscribeDataResponse(onSuccess, onError)

/**
 * For answers that carry only a message: [onSuccess] gets the server's message of an ok answer.
 */
fun <R : DataResponse<*>> Observable<R>.subscribeBaseResponse(
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
): Disposable = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ response ->
        if (response.isResponseOk) onSuccess(response.message) else onError(response.message)
    }, { it.handleError(onError) })

@JvmName("subscribeBase")
fun <R : DataResponse<*>> subscribeBaseResponse(
    source: Observable<R>,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
): Disposable = source.subscribeBaseResponse(onSuccess, onError)

/** An empty filter value is left out of the request. */
fun returnNullValueIfEmpty(value: String): String? = value.ifEmpty { null }
