/*
 * Inflates a layout using this group for layout params but without attaching it, which is the form
 * adapters need for item views.
 */
package com.elronor.library.adapter.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
