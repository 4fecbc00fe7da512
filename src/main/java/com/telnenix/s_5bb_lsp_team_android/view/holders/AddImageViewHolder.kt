/*
 * Row holder that acts as an add-image button: tapping anywhere on the row notifies the delegate.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View

import com.telnenix.s_5bb_lsp_team_android.delegates.AddImageActionDelegate
import com.telnenix.shared.data.vos.ImageVO

class AddImageViewHolder(itemView: View, private val delegate: AddImageActionDelegate) :
    BaseImageViewHolder(itemView) {

    init {
        // The listener is attached once per holder, so recycled rows keep the same behaviour.
        itemView.setOnClickListener {
            delegate.onClickAddImage()
        }
    }

    override fun bindData(data: ImageVO) {
    }
}
