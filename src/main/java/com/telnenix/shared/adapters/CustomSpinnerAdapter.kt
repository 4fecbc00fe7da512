/*
 * Base for spinner adapters whose subclasses draw each row in getView. The drop-down reuses the
 * same view, and its theme is kept in a ThemedSpinnerAdapter helper so the spinner can set and
 * read it.
 */
package com.telnenix.shared.adapters

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ThemedSpinnerAdapter

/**
 * A spinner adapter whose subclasses build the rows ([getView]); the drop-down shows the same rows
 * in the drop-down's theme.
 */
abstract class CustomSpinnerAdapter<T>(context: Context) : ArrayAdapter<T>(context, 0), ThemedSpinnerAdapter {

    protected val mDropDownHelper = ThemedSpinnerAdapter.Helper(context)

    fun setData(data: List<T>) {
        // Auto-notify is switched off so that clear and addAll don't each refresh the spinner; the
        // single notify that follows refreshes once and turns auto-notify back on.
        setNotifyOnChange(false)
        clear()
        addAll(data)
        notifyDataSetChanged()
    }

    abstract override fun getView(position: Int, convertView: View?, parent: ViewGroup): View

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    override fun setDropDownViewTheme(theme: Resources.Theme?) {
        mDropDownHelper.dropDownViewTheme = theme
    }

    override fun getDropDownViewTheme(): Resources.Theme? = mDropDownHelper.dropDownViewTheme
}
