package com.telnenix.shared.activities

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/** A message with one OK button; [onAction], when given, runs when OK is tapped. */
internal fun messageDialog(context: Context, message: String, onAction: (() -> Unit)?): AlertDialog =
    AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(onAction == null)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onAction?.invoke()
        }
        .show()

/** A question with Cancel and OK; [onConfirm] runs on OK. */
internal fun confirmDialog(context: Context, message: String, onConfirm: () -> Unit): AlertDialog =
    AlertDialog.Builder(context)
        .setMessage(message)
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
        .show()

/** A spinner that blocks the screen while a request runs. */
internal fun loadingDialog(context: Context): Dialog = Dialog(context).apply {
    setCancelable(false)
    setContentView(FrameLayout(context).apply {
        addView(ProgressBar(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    })
}
