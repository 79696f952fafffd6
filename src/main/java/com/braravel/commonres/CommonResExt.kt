/*
 * Extension functions that build the shared dialogs from this module's layouts. buildLoading only
 * constructs a modal loading dialog and returns it, so the caller must show and dismiss it.
 * showSingleInputDialog builds, wires and shows a full-screen single-line input dialog in one
 * call, then focuses the field and raises the keyboard. In that dialog, a text watcher keeps the
 * clear button and the confirm button in step with the field's content, and each button runs its
 * callback before dismissing.
 */
package com.braravel.commonres

import CommonRes.R
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Returns the dialog without showing it; since it cannot be cancelled by back press or outside
 * touch, the caller must dismiss it in code. A null tipRes leaves the layout's own text in
 * loading_text.
 */
fun Activity.buildLoading(tipRes: Int? = null): Dialog {
    val builder = AlertDialog.Builder(this)
    val inflate = LayoutInflater.from(this).inflate(R.layout.layout_loading, null)
    builder.setView(inflate)
    if (null != tipRes) {
        val tvText = inflate.findViewById<TextView>(R.id.loading_text)
        tvText.setText(tipRes)
    }
    val dialog = builder.create()
    // Requested before the dialog is shown, because window features must be set before its content
    // is installed.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    // A transparent window background leaves only the inflated layout visible, without the default
    // dialog frame.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return dialog
}

/**
 * editMaxLength of zero or less means no length limit. With requireChange, confirm stays disabled
 * until the text differs from editText. negativeBtn and positiveBtn replace the layout's button
 * labels only when not null.
 */
fun Context.showSingleInputDialog(
    title: String,
    labelTip: String,
    editText: String = "",
    editHint: String = "",
    editMaxLength: Int = -1,
    requireChange: Boolean = false,
    @StringRes negativeBtn: Int? = null,
    @StringRes positiveBtn: Int? = null,
    onConfirm: (String) -> Unit,
    onCancel: (() -> Unit)? = null
) {
    val view = LayoutInflater.from(this).inflate(R.layout.layout_common_single_input,null)
    val dialog = AlertDialog.Builder(this).setView(view).create()
    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    val tvHint = view.findViewById<TextView>(R.id.tvHint)
    val etInput = view.findViewById<EditText>(R.id.etInput)
    val editLayout = view.findViewById<View>(R.id.editLayout)
    val inputClearBtn = view.findViewById<View>(R.id.inputClearBtn)
    val cancelBtn = view.findViewById<TextView>(R.id.tvCancel)
    val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)

    tvTitle.text = title
    tvHint.text = labelTip
    etInput.setText(editText)
    etInput.hint = editHint
    // The input row is shown only when editHint is non-empty, so with the default empty hint it is
    // hidden.
    editLayout.visibility = if (editHint.isNotEmpty()) View.VISIBLE else View.GONE
    // Initial clear-button state follows the prefilled editText, since the watcher only reacts to
    // later edits.
    inputClearBtn.visibility = if (TextUtils.isEmpty(etInput.text)) View.GONE else View.VISIBLE

    // With requireChange, the field starts equal to editText, so confirm starts disabled.
    tvConfirm.isEnabled = !requireChange
    if (editMaxLength > 0) {
        // Assigning filters replaces any filters the layout set on the field.
        etInput.filters = arrayOf(InputFilter.LengthFilter(editMaxLength))
    }
    etInput.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Elvis binds tighter than !=, so this compares the whole current text with editText;
            // e.g. editText "abc": typing "abcd" enables confirm, deleting back to "abc" disables
            // it again.
            tvConfirm.isEnabled = if (requireChange) {
                s?.toString() ?: "" != editText
            } else {
                true
            }
            inputClearBtn.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {
        }

    })
    // setText("") fires onTextChanged, which hides this button and re-evaluates confirm.
    inputClearBtn.setOnClickListener { etInput.setText("") }

    if (null != negativeBtn) {
        cancelBtn.text = getString(negativeBtn)
    }
    // onCancel runs only from this button; closing the dialog any other way does not call it.
    cancelBtn.setOnClickListener { onCancel?.invoke(); dialog.dismiss(); }
    if (null != positiveBtn) {
        tvConfirm.text = getString(positiveBtn)
    }
    // Passes the field's text as typed, untrimmed, then dismisses.
    tvConfirm.setOnClickListener { onConfirm.invoke(etInput.text.toString()); dialog.dismiss(); }

    dialog.show()
    // Sized after show(), because the dialog window's layout is set up when it is shown and would
    // override an earlier size.
    dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
    // Focus, a visible soft-input mode and the explicit show request together make the keyboard
    // appear as soon as the dialog opens.
    etInput.requestFocus()
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    KeyboardUtils.showSoftInput()
}
