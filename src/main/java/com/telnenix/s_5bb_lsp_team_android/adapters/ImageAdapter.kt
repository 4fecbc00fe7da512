package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.AddImageActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.DeleteImageActionDelegate
import com.telnenix.s_5bb_lsp_team_android.view.holders.AddImageViewHolder
import com.telnenix.s_5bb_lsp_team_android.view.holders.BaseImageViewHolder
import com.telnenix.s_5bb_lsp_team_android.view.holders.ImageViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.ImageVO

/**
 * Shows the images followed, when editable, by one extra trailing slot: the add tile.
 */
class ImageAdapter(private val delegate: AddImageActionDelegate,
                   private val deleteDelegate: DeleteImageActionDelegate,
                   private val isEditable: Boolean = true
                   ) : BaseRecyclerAdapter<BaseImageViewHolder, ImageVO>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseImageViewHolder {
        val holder : BaseImageViewHolder
        if (viewType == 0) { // Image case
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_image, parent, false)
            holder = ImageViewHolder(view, deleteDelegate, isEditable)
        } else { // Add image case
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_add_image, parent, false)
            holder = AddImageViewHolder(view, delegate)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseImageViewHolder, position: Int) {
        // Only real images are bound; the add tile has no ImageVO behind it.
        if(position < mData.size)
         super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // The trailing slot becomes the add tile (type 1) only when editable; otherwise it uses
        // the image type 0.
        return if (position == itemCount -1 && isEditable) 1 else 0
    }


    override fun getItemCount(): Int {
        // One more than the data size when editable, to make room for the add tile.
        return(super.getItemCount() + if (isEditable) 1 else 0)
    }
}
