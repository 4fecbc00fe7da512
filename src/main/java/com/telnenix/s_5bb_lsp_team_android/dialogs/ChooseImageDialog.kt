/*
 * Dialog that offers two ways to add an image. Each button first calls its
 * ChooseImageActionDelegate method and then closes the dialog. It is built through newInstance,
 * which is the only place the delegate is set. The dialog takes 95% of the screen width.
 */
package com.telnenix.s_5bb_lsp_team_android.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.ChooseImageActionDelegate
import kotlinx.android.synthetic.main.dialog_choose_image_option.view.*

class ChooseImageDialog : DialogFragment() {

    // Not kept across recreation, so a recreated dialog's buttons close it without any callback.
    private var mDelegate: ChooseImageActionDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_choose_image_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val windowWidth = displayMetrics.widthPixels
        // 19/20 of the width, so 1080 px gives 1026 px, with wrap-content height.
        dialog?.window?.setLayout((windowWidth * 19) / 20, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initListeners() {
        // Runs from onViewCreated, so the view is present in that call.
        if (view != null) {
            // The delegate is called before dismiss, so the host gets the choice even as the
            // dialog closes.
            requireView().btnTakePhoto.setOnClickListener { mDelegate?.onClickTakePhoto();dialog?.dismiss() }
            requireView().btnChooseFromGallery.setOnClickListener { mDelegate?.onClickChooseImageFromGallery();dialog?.dismiss() }
        }
    }

    companion object {
        const val TAG = "ChooseImageDialog"

        fun newInstance(delegate: ChooseImageActionDelegate): ChooseImageDialog {
            val dialog = ChooseImageDialog()
            dialog.mDelegate = delegate
            return dialog
        }
    }
}
