package com.zaldatix.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

/** What a user sees on an activity: one line per shown text, button or field, in tree order. */
fun Activity.screenLines(): List<String> = mutableListOf<String>().also { collect(window.decorView, it) }

private fun collect(view: View, out: MutableList<String>) {
    if (view.visibility != View.VISIBLE) return
    if (view is TextView) {
        val kind = when (view) {
            is EditText -> "field"
            is Button -> "button"
            else -> if (view.isClickable) "link" else "text"
        }
        val shown = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
        if (shown.isNotBlank()) out += "[$kind] $shown"
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
}
