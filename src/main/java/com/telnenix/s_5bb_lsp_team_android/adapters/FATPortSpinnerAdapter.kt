/*
 * Renders each FATPortVO in a spinner as its name. It reuses a recycled row when one is given,
 * otherwise it inflates custom_spinner_item through the base adapter's drop-down helper.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.shared.adapters.CustomSpinnerAdapter
import com.telnenix.shared.data.vos.FATPortVO
import com.telnenix.shared.views.viewitem.CustomSpinnerItem

class FATPortSpinnerAdapter(context: Context) : CustomSpinnerAdapter<FATPortVO>(context) {
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view = convertView ?: mDropDownHelper.dropDownViewInflater.inflate(R.layout.custom_spinner_item, viewGroup, false)
        // A view that is not a CustomSpinnerItem is returned without any text bound.
        if (view is CustomSpinnerItem) {
            view.bindData(getItem(position).name)
        }
        return view
    }
}
