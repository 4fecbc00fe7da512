/*
 * Thumbnail row for an ImageVO. Glide loads thumbnailImage into ivImage. The delete control
 * reports the bound image to DeleteImageActionDelegate. Whether the delete card shows depends on
 * the editable flag given when the holder is built.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.DeleteImageActionDelegate
import com.telnenix.shared.data.vos.ImageVO

class ImageViewHolder(itemView: View,private val mDelegate : DeleteImageActionDelegate, private val mIsEditable : Boolean)
    : BaseImageViewHolder(itemView) {

    private val imageView = itemView.findViewById<ImageView>(R.id.ivImage)
    private val btnDelete = itemView.findViewById<ImageView>(R.id.btnDelete)

    init {
        // Taps before any bind find mData empty and do nothing.
        btnDelete.setOnClickListener {
            mData?.let { mDelegate.onClickDelete(it) }
        }
    }

    override fun bindData(data: ImageVO) {
        mData = data
        // Glide loads the image asynchronously into the reused ImageView on each bind.
        Glide.with(itemView.context).load(data.thumbnailImage).into(imageView)
        // The flag is the same for every image this holder shows. Editable makes cardDelete
        // visible; otherwise it is GONE and takes no layout space.
        if (mIsEditable){
            itemView.findViewById<CardView>(R.id.cardDelete).visibility = View.VISIBLE
        }else{
            itemView.findViewById<CardView>(R.id.cardDelete).visibility = View.GONE
        }

    }
}
