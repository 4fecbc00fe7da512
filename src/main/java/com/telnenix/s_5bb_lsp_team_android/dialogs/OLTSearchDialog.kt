/*
 * A full-screen dialog for searching OLTs. Each edit that leaves at least two characters in the
 * search field is passed to the delegate as a query. The host then pushes the matching OLTVO list
 * back through onBindData into the result adapter, and that adapter reports taps to the same
 * delegate. onViewCreated sets up the listeners first and the adapter second, so onBindData works
 * only once the view exists and a delegate was present.
 */
package com.telnenix.s_5bb_lsp_team_android.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.adapters.OLTSearchResultAdapter
import com.telnenix.shared.data.vos.OLTVO

/**
 * Nothing in this class stores the query or the results; it only forwards them between the
 * delegate and the adapter.
 */
class OLTSearchDialog : DialogFragment() {

    private lateinit var mAdapter: OLTSearchResultAdapter
    /**
     * This is a plain in-memory field, kept in neither the arguments nor the saved state, so it is
     * null after the system recreates the dialog.
     */
    private var mDelegate: OLTSearchDelegate? = null
    private var scrollState = 0
    /**
     * This flag is set when the last item is fully visible and cleared when the user scrolls down
     * while more than five items remain below.
     */
    private var isListEndReached = false

    companion object {
        const val TAG = "OLTSearchDialog"
        /**
         * The delegate gets both query changes and result taps. It must be set here before the
         * view is created; a dialog that the system recreates without it closes itself.
         */
        fun newInstance(delegate: OLTSearchDelegate): OLTSearchDialog {
            val dialog = OLTSearchDialog()
            dialog.mDelegate = delegate
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_search_olt, container, false)
        // The white drawable replaces the default dialog window background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog!! assumes the fragment is shown as a dialog and throws if it is embedded as a
        // plain fragment; the keyboard is kept open for typing.
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setUpListener()
        setUpAdapter()
    }

    override fun onStart() {
        super.onStart()
        // Stretching the window to MATCH_PARENT in both directions on every start is what makes
        // the dialog full screen.
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * mAdapter is lateinit, so this throws if called before onViewCreated, or after setUpAdapter
     * returned early because there was no delegate.
     */
    fun onBindData(data: List<OLTVO>) {
        mAdapter.setNewData(data)
    }

    private fun setUpAdapter() {
        // The adapter gets the non-null delegate so that taps on a result can reach
        // onTapOLTSearchResult. Without one (recreated by the system) the dialog closes, and the
        // OLT field opens a new one.
        mAdapter = OLTSearchResultAdapter(mDelegate ?: return dismiss()).apply {
            requireView().findViewById<RecyclerView>(R.id.rvSuggestion).adapter = this
        }
    }

    private fun setUpListener() {
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).requestFocus()

        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
                                                                                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /*no-op*/ }

                                                                                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                                                                                    if (s != null) {
                                                                                                        if (s.isNotEmpty()) {
                                                                                                            // Only queries of two or more characters are sent,
                                                                                                            // so "a" sends nothing and "ab" sends "ab"; clearing
                                                                                                            // the field sends nothing, and the list keeps its
                                                                                                            // last results.
                                                                                                            if (s.length >= 2) {
                                                                                                                mDelegate?.onChangeOLTSearch(s.toString())
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }

                                                                                                override fun afterTextChanged(s: Editable?) { /*no-op*/ }

                                                                                            })

        requireView().findViewById<RecyclerView>(R.id.rvSuggestion).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // Only downward scrolls (dy > 0) are checked here.
                    val lastItemPos = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // With 20 items, a last fully visible position of 14 is below 20 - 5 = 15, so
                    // the flag is cleared; a position of 15 leaves it unchanged.
                    if (lastItemPos < (recyclerView.layoutManager as LinearLayoutManager).itemCount - 5) {
                        isListEndReached = false
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastItemPos = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // With 20 items, the end is reached when position 19 is fully visible; a null
                    // adapter gives -1, which no valid position matches.
                    if (lastItemPos == (recyclerView.adapter?.itemCount ?: 0) - 1) {
                        if (!isListEndReached) {
                            isListEndReached = true
                        }
                    }
                }
            }
        })
    }

    interface OLTSearchDelegate {
        fun onChangeOLTSearch(name: String)
        fun onTapOLTSearchResult(data: OLTVO)
    }
}
