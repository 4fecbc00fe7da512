package com.telnenix.shared.views.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item; [mData] is the item it was last bound to.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected var mData: T? = null

    abstract fun bindData(data: T)
}

/** A row of the notification list (a day header or a notification). */
abstract class BaseNotificationViewHolder<T>(itemView: View) : BaseViewHolder<T>(itemView)
