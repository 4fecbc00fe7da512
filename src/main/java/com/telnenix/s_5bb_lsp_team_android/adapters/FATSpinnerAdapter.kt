/*
 * Spinner adapter for FATVO entries. Each row shows the item's name in a custom_spinner_item view,
 * reused from convertView when possible and inflated otherwise.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.shared.adapters.CustomSpinnerAdapter
import com.telnenix.shared.data.vos.FATVO
import com.telnenix.shared.views.viewitem.CustomSpinnerItem

class FATSpinnerAdapter(context: Context) : CustomSpinnerAdapter<FATVO>(context) {
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view = convertView ?: mDropDownHelper.dropDownViewInflater.inflate(R.layout.custom_spinner_item, viewGroup, false)
        // Only CustomSpinnerItem views get the name; any other view type passes through unchanged.
        if (view is CustomSpinnerItem) {
            view.bindData(getItem(position).name)
        }
        return view
    }
}
