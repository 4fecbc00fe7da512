package com.telnenix.shared.data.model

import android.content.Context

/**
 * A model reached by the screens: it is initialised once with the application context and sends
 * the signed-in team's token with its requests.
 */
abstract class BaseModel {

    abstract val requireToken: String

    abstract fun init(context: Context)
}
