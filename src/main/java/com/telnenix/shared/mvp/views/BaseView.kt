package com.telnenix.shared.mvp.views

import androidx.lifecycle.LifecycleOwner

/**
 * A screen driven by a presenter; the presenter observes its data on the screen's lifecycle.
 */
interface BaseView : LifecycleOwner {
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showErrorMessage(message: String)
}
