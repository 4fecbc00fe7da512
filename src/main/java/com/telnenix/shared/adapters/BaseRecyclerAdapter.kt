package com.telnenix.shared.adapters

import androidx.recyclerview.widget.RecyclerView
import com.telnenix.shared.views.holders.BaseViewHolder

/**
 * A list adapter over [mData], whose rows bind their item.
 */
abstract class BaseRecyclerAdapter<VH : BaseViewHolder<W>, W> : RecyclerView.Adapter<VH>() {

    protected val mData: MutableList<W> = mutableListOf()

    /** Shows [data] in place of the rows shown before. */
    fun setNewData(data: List<W>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(mData[position])
    }

    override fun getItemCount(): Int = mData.size
}
