package com.google.android.gms.tasks

/**
 * STAND-IN for Google Play services' Task (no host here has Play services): a result that is
 * already known, handed to each listener at once.
 */
class Task<T>(private val value: T?, private val error: Exception? = null) {

    val isSuccessful: Boolean
        get() = error == null

    val result: T?
        get() = value

    val exception: Exception?
        get() = error

    fun addOnCompleteListener(listener: (Task<T>) -> Unit): Task<T> {
        listener(this)
        return this
    }
}
