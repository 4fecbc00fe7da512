/*
 * A text view used as one spinner row; bindData sets its text, and a null text shows as an empty
 * row.
 */
package com.telnenix.shared.views.viewitem

import android.content.Context
import android.util.AttributeSet
import org.mmtextview.components.MMTextView

/**
 * One row of a spinner: its text.
 */
class CustomSpinnerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MMTextView(context, attrs) {

    fun bindData(text: String?) {
        this.text = text.orEmpty()
    }
}
