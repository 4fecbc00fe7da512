package com.telnenix.shared.network.response

/**
 * The envelope of every server answer: an HTTP-like [code], the server's [message], the [data]
 * asked for and, for lists, the paging [meta].
 */
open class DataResponse<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null,
    val meta: MetaVO? = null
) {
    val statusCode: Int
        get() = code

    val errorMessage: String?
        get() = message

    @get:JvmName("getIsResponseOk")
    val isResponseOk: Boolean
        get() = code in 200..299

    @JvmName("responseOk")
    fun isResponseOk(): Boolean = isResponseOk
}

/**
 * Paging of a list answer: [nextPage] is the full URL of the next page, null on the last one.
 */
data class MetaVO(
    val nextPage: String? = null
)
