/*
 * Shows one survey issue as a card with pass, fail and undo buttons and a remark area, and hands
 * every user action to a PassFailActionDelegate instead of changing its own data. getInstance
 * takes an inflated view, stores the delegate and title, and bindData then stores the
 * SurveyIssueVO and sets visibility from its status and remark. Adding or editing a remark opens
 * AddRemarkDialog with this pod as its callback, and the dialog's onTapSave results go on to the
 * delegate. isValid checks that a choice was made and that a fail carries a remark.
 */
package com.telnenix.s_5bb_lsp_team_android.view.viewpods

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.AddRemarkActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.PassFailActionDelegate
import com.telnenix.s_5bb_lsp_team_android.dialogs.AddRemarkDialog
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.SurveyIssueVO

import org.mmtextview.components.MMButton
import org.mmtextview.components.MMTextView

class PassFailViewPod @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), AddRemarkActionDelegate {

    /**
     * Used only to compare against the fat string when opening the remark dialog; it stays empty
     * unless getInstance sets it.
     */
    private var title: String = ""
    private var mData : SurveyIssueVO? = null
    private var mDelegate : PassFailActionDelegate? = null
    /**
     * While false, every listener set in onFinishInflate ignores taps, but bindData still updates
     * the views.
     */
    private var mIsEditable = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<MMButton>(R.id.btnPass).setOnClickListener {
            // If no issue has been bound yet, -1 is sent as the id.
            if(mIsEditable) mDelegate?.onTapPass(mData?.id ?: -1)
        }
        findViewById<MMButton>(R.id.btnFail).setOnClickListener {
            if(mIsEditable) mDelegate?.onTapFail(mData?.id ?: -1)
        }
        findViewById<MMButton>(R.id.btnUndo).setOnClickListener {
            if(mIsEditable) mDelegate?.onTapUndo(mData?.id ?: -1)
        }
        findViewById<ImageView>(R.id.btnAddRemark).setOnClickListener{
            if(mIsEditable) showAddRemarkDialog(it, null)
        }
        findViewById<ImageView>(R.id.btnEdit).setOnClickListener {
            if(mIsEditable) {
                val remark = mData?.remark
                // Edit does nothing when the bound issue has no remark.
                if (remark != null) showAddRemarkDialog(it, remark)
            }
        }
        findViewById<ImageView>(R.id.btnDelete).setOnClickListener {
            // Relies on bound data with a remark; btnDelete becomes visible only through
            // hideAddRemark, which bindData calls when a remark exists.
            if(mIsEditable) mDelegate?.deleteRemark(mData!!.name, mData?.remark!!)
        }
    }

    private fun showAddRemarkDialog(view: View, remark: RemarkVO?){
        // A null remark means a new remark; the flag is true only when the title given to
        // getInstance equals the fat string.
        val addRemarkDialog = AddRemarkDialog.newFragment(this, remark, title == view.context.getString(R.string.fat))
        // The pod's context must be a FragmentActivity for the cast and the fragment manager.
        addRemarkDialog.show((context as FragmentActivity).supportFragmentManager, AddRemarkDialog.TAG)
    }

    fun setEditable(isEditable : Boolean){
        mIsEditable = isEditable
    }

    fun isEditable() : Boolean {
        return mIsEditable
    }

    companion object {
        fun getInstance(view : View, title: String, delegate: PassFailActionDelegate): PassFailViewPod {
            // The view must be a PassFailViewPod, such as the root of an inflated pod layout.
            val pod = view as PassFailViewPod
            pod.mDelegate = delegate
            // bindData later replaces lblTitle with the issue name, while title keeps this value
            // for the dialog check.
            pod.findViewById<MMTextView>(R.id.lblTitle).text = title
            pod.title = title
            return pod
        }
    }

    // status is "pending", "true" (pass) or "false" (fail); a fail needs a remark
    fun isValid() : Boolean{
        // With no bound data both checks are false and it returns true; e.g. status "false" with
        // remark null shows the remark error and returns false.
        if (mData?.status == "pending")
        {
            mDelegate?.showErrorMessage(context.getString(R.string.err_msg_to_select_pass_fail))
            return false
        }
        else if(mData?.status == "false" && mData?.remark == null) {
            showErrorToAddRemark()
            return false
        }
        return true
    }

    fun bindData(data: SurveyIssueVO) {
        mData = data
        findViewById<MMTextView>(R.id.lblTitle).text = data.name

        if (data.remark == null) showAddRemark()
        else {
            findViewById<MMTextView>(R.id.tvRemarkDetails).text = data.remark?.name ?: ""
            hideAddRemark()
            hideErrorToAddRemark()
        }

        // Any other status string leaves the buttons and title icon as they were.
        when (data.status) {
            "pending" -> {
                showPassAndFailButton()
                findViewById<MMTextView>(R.id.lblTitle).setCompoundDrawables(null,null,null,null)
            }
            "false" -> {
                findViewById<MMTextView>(R.id.lblTitle).setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,resources.getDrawable(R.drawable.ic_fail),null)
                hidePassAndFailButton()
            }
            "true" -> {
                hidePassAndFailButton()
                // Only a pass clears the remark error; a fail with no remark leaves it until
                // isValid shows it.
                findViewById<TextView>(R.id.lblErrorAddRemark).visibility = GONE
                findViewById<MMTextView>(R.id.lblTitle).setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,resources.getDrawable(R.drawable.ic_pass),null)
            }
        }

    }

    private fun hidePassAndFailButton() {
        findViewById<MMButton>(R.id.btnPass).visibility = GONE
        findViewById<MMButton>(R.id.btnFail).visibility = GONE
        findViewById<MMButton>(R.id.btnUndo).visibility = VISIBLE
    }

    private fun showPassAndFailButton() {
        findViewById<MMButton>(R.id.btnPass).visibility = VISIBLE
        findViewById<MMButton>(R.id.btnFail).visibility = VISIBLE
        findViewById<MMButton>(R.id.btnUndo).visibility = GONE
    }

    private fun showAddRemark(){
        findViewById<ImageView>(R.id.btnEdit).visibility = GONE
        findViewById<ImageView>(R.id.btnDelete).visibility = GONE
        findViewById<ImageView>(R.id.btnAddRemark).visibility = VISIBLE
        findViewById<MMTextView>(R.id.tvRemarkDetails).visibility = GONE
    }

    private fun hideAddRemark(){
        findViewById<ImageView>(R.id.btnEdit).visibility = VISIBLE
        findViewById<ImageView>(R.id.btnDelete).visibility = VISIBLE
        findViewById<ImageView>(R.id.btnAddRemark).visibility = GONE
        findViewById<MMTextView>(R.id.tvRemarkDetails).visibility = VISIBLE
    }

    private fun showErrorToAddRemark(){
        // The error label and remark text are shown one at a time in the same area.
        findViewById<MMTextView>(R.id.tvRemarkDetails).visibility = GONE
        findViewById<TextView>(R.id.lblErrorAddRemark).visibility = VISIBLE
    }

    private fun hideErrorToAddRemark(){
        findViewById<MMTextView>(R.id.tvRemarkDetails).visibility = VISIBLE
        findViewById<TextView>(R.id.lblErrorAddRemark).visibility = GONE
    }

    /**
     * Saving an edited remark is keyed by the issue name.
     */
    override fun onTapSave(remark: RemarkVO) {
        mDelegate?.editRemark(mData!!.name, remark)

    }

    /**
     * Saving a new remark is keyed by the issue id and passes only its text.
     */
    override fun onTapSave(remarkInfo: String) {
        mDelegate?.addRemark(mData!!.id, remarkInfo)
    }
}
