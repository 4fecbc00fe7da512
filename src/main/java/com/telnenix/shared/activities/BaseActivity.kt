package com.telnenix.shared.activities

import android.app.Dialog
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.telnenix.shared.mvp.views.BaseView

/**
 * Base of the screens: a loading dialog, and the error, success and confirm dialogs.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    /** The screen's own dialog, for screens that build one themselves. */
    protected var alertDialog: android.app.AlertDialog? = null

    private var loadingDialog: Dialog? = null

    override fun showLoadingDialog() {
        if (isFinishing) return
        (loadingDialog ?: loadingDialog(this).also { loadingDialog = it }).show()
    }

    override fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun showErrorMessage(message: String) {
        if (!isFinishing) messageDialog(this, message, null)
    }

    /** Shows [message]; [onAction] runs when it is acknowledged. */
    fun showErrorMessage(message: String, onAction: () -> Unit) {
        if (!isFinishing) messageDialog(this, message, onAction)
    }

    fun showSuccessMessage(message: String, onAction: () -> Unit) {
        if (!isFinishing) messageDialog(this, message, onAction)
    }

    fun showConfirmDialog(message: String, onConfirm: () -> Unit) {
        if (!isFinishing) confirmDialog(this, message, onConfirm)
    }

    /** The maker and model of this device, e.g. "Samsung SM-A105F". */
    fun getDeviceName(): String {
        val maker = Build.MANUFACTURER.replaceFirstChar { it.uppercase() }
        return if (Build.MODEL.startsWith(Build.MANUFACTURER, true)) Build.MODEL else "$maker ${Build.MODEL}"
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
