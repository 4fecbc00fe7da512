/*
 * Dialog for entering a remark or editing an existing one, built only through newFragment, which
 * sets the delegate, an optional previous remark and a flag. These are plain fields that no Bundle
 * keeps, so an instance the system recreates has none of them. On save, empty text shows an error
 * and keeps the dialog open. Otherwise, edit mode writes the text into the previous RemarkVO and
 * calls onTapSave(RemarkVO), create mode calls onTapSave(String), and the dialog then closes.
 */
package com.telnenix.s_5bb_lsp_team_android.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.AddRemarkActionDelegate
import com.telnenix.shared.data.vos.RemarkVO
import kotlinx.android.synthetic.main.dialog_add_remark.view.*

class AddRemarkDialog : DialogFragment() {

    // Null on a recreated instance, so Save still validates and closes but reports to no one.
    private var mDelegate: AddRemarkActionDelegate? = null
    // Non-null means edit mode, both for prefilling the field and for choosing which onTapSave
    // overload runs.
    private var previousRemark: RemarkVO? = null
    // Only controls whether hintLagLong is shown; saving ignores it.
    private var isFAT = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_add_remark, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        previousRemark?.let { view.etRemark.setText(it.name) }

        if (isFAT){
            view.hintLagLong.visibility = View.VISIBLE
        } else{
            view.hintLagLong.visibility = View.GONE
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val windowWidth = displayMetrics.widthPixels
        // Uses 18/20 of the screen width, so 1080 px gives 972 px, with wrap-content height.
        dialog?.window?.setLayout((windowWidth * 18) / 20, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListener()
    }

    private fun setupListener() {
        requireView().btnCancel.setOnClickListener { dialog?.dismiss() }
        requireView().btnSave.setOnClickListener {
            // Only zero-length text is rejected, so whitespace-only input is saved.
            if (requireView().etRemark.text.isNullOrEmpty()) {
                requireView().etRemark.setError(getString(R.string.err_empty_info), null)
                requireView().etRemark.requestFocus()
            } else {
                if (previousRemark != null){
                    // Changes the name on the same RemarkVO object that newFragment received, so
                    // the caller's instance is already updated when onTapSave runs.
                    previousRemark?.apply {
                        name = requireView().etRemark.text.toString()
                        mDelegate?.onTapSave(this)
                    }
                } else{
                    mDelegate?.onTapSave(requireView().etRemark.text.toString())
                }
                // Reached only after a valid save; the error path above leaves the dialog open.
                dialog?.dismiss()
            }
        }
    }

    companion object {
        const val TAG = "AddRemarkDialog"

        /**
         * Returns the DialogFragment type, and isFAT defaults to false.
         */
        fun newFragment(delegate: AddRemarkActionDelegate, previousRemark: RemarkVO?, isFAT: Boolean = false): DialogFragment {
            val dialog = AddRemarkDialog()
            dialog.mDelegate = delegate
            dialog.isFAT = isFAT
            dialog.previousRemark = previousRemark
            return dialog
        }

    }
}
