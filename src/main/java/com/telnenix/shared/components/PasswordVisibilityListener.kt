/*
 * Toggles an EditText between hidden and shown password text when a touch ends on its right-hand
 * compound drawable.
 */
package com.telnenix.shared.components

import android.annotation.SuppressLint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Shows or hides a password when the eye at the right end of its field is tapped.
 */
class PasswordVisibilityListener : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val editText = view as? EditText ?: return false
        // Index 2 is the right drawable; a field without one keeps its normal touch handling.
        val eye = editText.compoundDrawables[2] ?: return false
        // The hit area starts at width - paddingRight - drawable width, e.g. 400 - 16 - 48 = 336,
        // so only a touch lifted at x >= 336 toggles.
        if (event.action != MotionEvent.ACTION_UP || event.x < editText.width - editText.paddingRight - eye.bounds.width()) {
            return false
        }
        editText.transformationMethod = if (editText.transformationMethod is PasswordTransformationMethod) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // After the switch, the cursor is put at the end of the text.
        editText.setSelection(editText.text.length)
        return true
    }
}
