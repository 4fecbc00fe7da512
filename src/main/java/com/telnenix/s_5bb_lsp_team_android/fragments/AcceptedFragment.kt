/*
 * A fragment that only inflates the fragment_accepted layout and takes its error handling from
 * BaseAppFragment.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telnenix.s_5bb_lsp_team_android.R

class AcceptedFragment : BaseAppFragment() {

    companion object {
        /**
         * It takes no arguments, so there is no state to restore on recreation.
         */
        fun newInstance(): Fragment = AcceptedFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_accepted, container, false)
    }
}
