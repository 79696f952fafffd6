package com.zaldatix.business.setting.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * 简单确认弹窗
 */
object SimpleDialog {

    /**
     * Shows a title in title_color, a message and two buttons; only the confirm button runs
     * onConfirm, and either button closes the dialog.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        cancelText: String,
        confirmText: String,
        onConfirm: () -> Unit,
        @ColorRes title_color: Int,
    ) {
        val coloredTitle = SpannableString(title).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, title_color)),
                0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        AlertDialog.Builder(context)
            .setTitle(coloredTitle)
            .setMessage(message)
            .setNegativeButton(cancelText, null)
            .setPositiveButton(confirmText) { _, _ -> onConfirm() }
            .show()
    }
}
