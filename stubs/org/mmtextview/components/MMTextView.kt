package org.mmtextview.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * STAND-IN for org.mmtextview's Myanmar text view (no registry serves that library). The text is
 * Unicode throughout, which every font of this app's hosts shows, so the view shows it as it is.
 */
open class MMTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
