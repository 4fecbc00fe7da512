/*
 * Name/value row for an AttributeVO. It shows the name as it is, and shows the value with
 * separators rewritten when it is recognised as a date.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.shared.data.vos.AttributeVO
import com.telnenix.shared.utils.isValidDate
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class InfoViewHolder(itemView: View) : BaseViewHolder<AttributeVO>(itemView) {
    private val tvName = itemView.findViewById<MMTextView>(R.id.tvName)
    private val tvValue = itemView.findViewById<MMTextView>(R.id.tvValue)

    override fun bindData(data: AttributeVO) {
        mData = data
        tvName.text = data.name

        // When isValidDate accepts the value, every "-" becomes "/". Any other value, even one
        // with hyphens, is shown unchanged.
        if (isValidDate(data.value)) {
            tvValue.text = data.value.replace("-", "/")
        } else {
            tvValue.text = data.value
        }
    }
}
