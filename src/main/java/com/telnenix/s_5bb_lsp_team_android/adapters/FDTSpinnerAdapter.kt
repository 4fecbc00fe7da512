/*
 * Shows FDTVO entries in a spinner by name, recycling convertView or inflating custom_spinner_item
 * when there is none.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.shared.adapters.CustomSpinnerAdapter
import com.telnenix.shared.data.vos.FDTVO
import com.telnenix.shared.views.viewitem.CustomSpinnerItem

class FDTSpinnerAdapter(context: Context) : CustomSpinnerAdapter<FDTVO>(context) {

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view = convertView ?: mDropDownHelper.dropDownViewInflater.inflate(R.layout.custom_spinner_item, viewGroup, false)
        // The name is bound only when the row is a CustomSpinnerItem; otherwise the row is
        // returned as is.
        if (view is CustomSpinnerItem) {
            view.bindData(getItem(position).name)
        }
        return view
    }

}
