package com.telnenix.shared.fragments

import androidx.fragment.app.Fragment
import com.telnenix.shared.activities.BaseActivity
import com.telnenix.shared.activities.messageDialog
import com.telnenix.shared.mvp.views.BaseView

/**
 * Base of the pages: the loading dialog is the host screen's, the message dialogs are the page's.
 */
abstract class BaseFragment : Fragment(), BaseView {

    open fun showRefreshedLoading() {}

    open fun hideRefreshedLoading() {}

    override fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    override fun hideLoadingDialog() {
        (activity as? BaseActivity)?.hideLoadingDialog()
    }

    override fun showErrorMessage(message: String) {
        context?.let { messageDialog(it, message, null) }
    }

    /** Shows [message]; [onAction] runs when it is acknowledged. */
    fun showErrorMessage(message: String, onAction: () -> Unit) {
        context?.let { messageDialog(it, message, onAction) }
    }

    fun showSuccessMessage(message: String, onAction: () -> Unit) {
        context?.let { messageDialog(it, message, onAction) }
    }
}
