/*
 * Holds the customer fields an order carries; Room stores the township's fields inline, with
 * column names prefixed by "township_".
 */
package com.telnenix.shared.data.vos

import androidx.room.Embedded

/**
 * The customer's account as an order carries it.
 */
data class CustomerInfoVO(
    var userName: String? = null,
    var customerAccountNo: String? = null,
    var rmn: String? = null,
    var ppoeUserName: String? = null,
    var ppoePhone: String? = null,
    var address: String? = null,
    @Embedded(prefix = "township_")
    var township: TownshipVO? = null
)

data class TownshipVO(
    var name: String? = null
)
