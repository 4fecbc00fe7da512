package com.telnenix.shared.network.response

import com.telnenix.shared.data.vos.OLTVO

/**
 * The OLTs (with their FDTs, FATs and ports) changed since the date asked for, and the date up to
 * which the answer is current.
 */
class OLTListResponse(
    val latestDate: String? = null
) : DataResponse<List<OLTVO>>()
