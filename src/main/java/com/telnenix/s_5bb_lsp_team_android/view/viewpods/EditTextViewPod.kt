/*
 * Wraps a titled EditText as a reusable form field. newInstance sets the title, error text and
 * password mode on an inflated pod. Callers then read the input and run the validation methods,
 * which put an error on the field and, for emptiness, focus it. Format is not checked here:
 * callers store their own result in validFormat before calling isValidFormat or
 * isFilledWithValidFormat. Every method looks up the child with id editText, so it works only
 * after inflation has added that child.
 */
package com.telnenix.s_5bb_lsp_team_android.view.viewpods

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.shared.components.PasswordVisibilityListener
import org.mmtextview.components.MMTextView

class EditTextViewPod @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Written by callers after their own format check; isValidFormat only reads it.
     */
    var validFormat: Boolean = false
    private var isPassword: Boolean = false
    private var mErrorMsg = ""

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<EditText>(R.id.editText)
            .addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int,
                                               p2: Int, p3: Int) {
                }

                // On each text change the field background is set to the rounded divider border.
                override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int,
                                           count: Int) {
                    if(charSeq.isNullOrEmpty()){
                        findViewById<EditText>(R.id.editText)
                                .background = resources.getDrawable(R.drawable.rounded_border_divider)
                    }else{
                        findViewById<EditText>(R.id.editText)
                                .background = resources.getDrawable(R.drawable.rounded_border_divider)
                    }
                }

            })
    }

    fun addTextListener(textWatcher: TextWatcher){
        findViewById<EditText>(R.id.editText)
                .addTextChangedListener(textWatcher)
    }

    fun isFilled(): Boolean{
        val errorMsg = context.getString(R.string.err_empty_info)
        val editText = findViewById<EditText>(R.id.editText)
        // Length is untrimmed, so text of only spaces counts as filled, while getInput returns an
        // empty string for it.
        val isFilled = editText.text.length > 0

        if(!isFilled){
            // Fall back to the default message when no custom one was given
            if (mErrorMsg.isEmpty()) {
                // Password fields pass a null icon so the error puts no icon into the end drawable
                // slot where the visibility toggle sits.
                if (isPassword) {
                    editText.setError(errorMsg, null)
                } else {
                    editText.setError(errorMsg)
                }
            } else {
                if (isPassword) {
                    editText.setError(mErrorMsg, null)
                } else {
                    editText.setError(mErrorMsg)
                }
            }
            editText.requestFocus()
        }

        return isFilled
    }

    fun isValidFormat(): Boolean{
        if(!validFormat){
            val editText = findViewById<EditText>(R.id.editText)
            editText.setError(context.getString(R.string.err_invalid))
        }

        return validFormat
    }

    fun isFilledWithValidFormat(): Boolean{
        // Short-circuits: the format error is set only when the field is filled, so at most one of
        // the two errors appears per call.
        return isFilled() && isValidFormat()
    }

    fun setError(str: String){
        findViewById<EditText>(R.id.editText).setError(str)
        findViewById<EditText>(R.id.editText).requestFocus()
    }

    fun setMaxLength(maxLength: Int){
        // Appends rather than replaces, so repeated calls stack filters and the smallest limit
        // applies; for example, setMaxLength(10) then setMaxLength(5) caps input at 5 characters.
        findViewById<EditText>(R.id.editText).filters = findViewById<EditText>(R.id.editText).filters + InputFilter.LengthFilter(maxLength)
    }

    fun setInputType(type: Int){
        findViewById<EditText>(R.id.editText).inputType = type
    }

    fun setInput(data: String){
        findViewById<EditText>(R.id.editText).setText(data)
    }

    fun setEditable(isEditable: Boolean){
        findViewById<EditText>(R.id.editText).isEnabled = isEditable
    }

    fun getInput(): String{
        val editText = findViewById<EditText>(R.id.editText)

        // Text of only spaces yields an empty string; any other text is returned untrimmed, so " a
        // " stays " a ".
        return if(editText.text.trim().isEmpty()){
            ""
        }else{
            editText.text.toString()
        }
    }

    companion object{
        fun newInstance(view: View, hint: String, isPassword: Boolean = false, errorMsg: String = ""): EditTextViewPod{

            // The given view must itself be an EditTextViewPod; any other view fails the cast with
            // ClassCastException.
            val viewpod = view as EditTextViewPod

            viewpod.findViewById<MMTextView>(R.id.title).text = hint

            viewpod.mErrorMsg = errorMsg
            viewpod.isPassword = isPassword

            if(isPassword){
                viewpod.findViewById<EditText>(R.id.editText).transformationMethod = PasswordTransformationMethod()
                viewpod.findViewById<EditText>(R.id.editText)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                view.context.resources.getDrawable(R.drawable.ic_visibility_24dp,
                                        view.context.theme), null)

                viewpod.findViewById<EditText>(R.id.editText)
                        .setOnTouchListener(PasswordVisibilityListener())
            }else{
                // Clearing each password setting lets the same pod be reconfigured as a plain
                // field.
                viewpod.findViewById<EditText>(R.id.editText).transformationMethod = null
                viewpod.findViewById<EditText>(R.id.editText).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                viewpod.findViewById<EditText>(R.id.editText).setOnTouchListener(null)
            }

            return viewpod
        }
    }
}
