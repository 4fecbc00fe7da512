/*
 * Creates rows for OLTVO search results and hands each holder the dialog's OLTSearchDelegate, so
 * row actions reach the search dialog. Data and binding come from BaseRecyclerAdapter.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.dialogs.OLTSearchDialog
import com.telnenix.s_5bb_lsp_team_android.view.holders.OLTSearchResultViewHolder
import com.telnenix.shared.adapters.BaseRecyclerAdapter
import com.telnenix.shared.data.vos.OLTVO

class OLTSearchResultAdapter(private val mDelegate: OLTSearchDialog.OLTSearchDelegate) : BaseRecyclerAdapter<OLTSearchResultViewHolder, OLTVO>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OLTSearchResultViewHolder {
        // The row is inflated against the parent for layout params but not attached; the
        // RecyclerView adds it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_olt_result,parent,false);
        return OLTSearchResultViewHolder(view, mDelegate);
    }
}
