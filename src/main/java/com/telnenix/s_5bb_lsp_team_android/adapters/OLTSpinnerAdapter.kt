/*
 * Spinner adapter that shows each OLTVO by name. It reuses the recycled row or inflates
 * custom_spinner_item through the base adapter's drop-down helper.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.shared.adapters.CustomSpinnerAdapter
import com.telnenix.shared.data.vos.OLTVO
import com.telnenix.shared.views.viewitem.CustomSpinnerItem

class OLTSpinnerAdapter(context: Context) : CustomSpinnerAdapter<OLTVO>(context) {
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view = convertView ?: mDropDownHelper.dropDownViewInflater.inflate(R.layout.custom_spinner_item, viewGroup, false)
        // Rows that are not a CustomSpinnerItem are returned without text.
        if (view is CustomSpinnerItem) {
            view.bindData(getItem(position).name)
        }
        return view
    }
}
