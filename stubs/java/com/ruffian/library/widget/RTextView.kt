// Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget, not served): a TextView whose
// shape attributes are not read here; the tree uses it as a plain TextView.
package com.ruffian.library.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class RTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
