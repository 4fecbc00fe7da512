/*
 * Builds rows for FDTVO search results. Every holder gets the dialog's FDTSearchDelegate, so
 * actions on a row are reported back to the search dialog, while data storage and binding come
 * from BaseRecyclerAdapter.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.dialogs.FDTSearchDialog
import com.telnenix.s_5bb_lsp_team_android.view.holders.FDTSearchResultViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.FDTVO

class FDTSearchResultAdapter(private val mDelegate: FDTSearchDialog.FDTSearchDelegate) : BaseRecyclerAdapter<FDTSearchResultViewHolder, FDTVO>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FDTSearchResultViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still applies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_fdt_result,parent,false);
        return FDTSearchResultViewHolder(view, mDelegate);
    }
}
