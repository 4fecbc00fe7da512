/*
 * Full-screen search dialog for FDT records. Once the search text is at least two characters long,
 * each edit sends the current text to FDTSearchDelegate.onChangeFDTSearch. The host returns
 * matches by calling onBindData, which replaces the result list. The same delegate goes into
 * FDTSearchResultAdapter, because this class never calls onTapFDTSearchResult itself.
 * onViewCreated first wires the listeners and then builds the adapter, and onBindData works only
 * after the adapter exists.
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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.adapters.FDTSearchResultAdapter
import com.telnenix.shared.data.vos.FDTVO
import kotlinx.android.synthetic.main.dialog_search_fdt.view.*

class FDTSearchDialog : DialogFragment() {

    // Set only by newInstance; both the text watcher and the adapter depend on it.
    private var mDelegate: FDTSearchDelegate? = null
    // Assigned in setUpAdapter. Calling onBindData before that, or after the early dismiss path,
    // throws UninitializedPropertyAccessException.
    private lateinit var mAdapter: FDTSearchResultAdapter
    private var isListEndReached: Boolean = false
    private var scrollState: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_search_fdt, container, false)

        // Gives the full-screen window set in onStart an opaque white background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forces the soft keyboard open so that, together with the focus request in setUpListener,
        // typing can start at once.
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        setUpListener()
        setUpAdapter()
    }

    override fun onStart() {
        super.onStart()
        // Both dimensions match the parent, so the dialog fills the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    // Replaces the whole list with the given data; nothing is appended to it.
    fun onBindData(data: List<FDTVO>) {
        mAdapter.setNewData(data)
    }

    private fun setUpAdapter() {
        // This needs the delegate from newInstance. A dialog that the system recreates (rotation,
        // restored process) has none, so it closes, and the FDT field opens a new one.
        mAdapter = FDTSearchResultAdapter(mDelegate ?: return dismiss())

        requireView().rvSuggestion.adapter = mAdapter
    }

    private fun setUpListener() {
        // The view exists at this point because setUpListener is called from onViewCreated.
        view?.etSearch?.requestFocus()

        view?.btnClose?.setOnClickListener { dialog?.dismiss() }

        view?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    // Typing "A" sends nothing, and "AB" sends "AB". Every later keystroke sends
                    // the full text again. Deleting back to one character sends nothing, so the
                    // last results stay on screen.
                    if (p0.isNotEmpty() && p0.length >= 2)
                        mDelegate?.onChangeFDTSearch(p0.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        requireView().rvSuggestion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < layoutManager.itemCount - 5)
                        isListEndReached = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (scrollState == 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItemPosition == (recyclerView.adapter?.itemCount ?: 0) - 1
                        && !isListEndReached
                    ) {
                        isListEndReached = true
                    }
                }
            }
        })
    }

    // onChangeFDTSearch always receives text of at least two characters, while
    // onTapFDTSearchResult reaches the host only through the adapter.
    interface FDTSearchDelegate {
        fun onChangeFDTSearch(name: String)
        fun onTapFDTSearchResult(data: FDTVO)
    }

    companion object {
        const val TAG = "FDTSearchDialog"

        /**
         * The only way to give the dialog its delegate; a dialog built by its bare constructor
         * dismisses itself in setUpAdapter.
         */
        fun newInstance(delegate: FDTSearchDelegate): FDTSearchDialog {
            val dialog = FDTSearchDialog()
            dialog.mDelegate = delegate
            return dialog
        }
    }
}
