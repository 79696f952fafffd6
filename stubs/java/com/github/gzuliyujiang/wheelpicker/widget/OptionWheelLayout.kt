// Stand-in for the gzuliyujiang wheel picker (not served): one wheel of options, on the platform
// NumberPicker.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.NumberPicker

open class OptionWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val wheel = NumberPicker(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var data: List<*> = emptyList<Any>()

    fun setData(data: List<*>?) {
        this.data = data ?: emptyList<Any>()
        setWheelData(wheel, this.data)
    }

    fun setDefaultPosition(position: Int) {
        if (position in data.indices) wheel.value = position
    }

    fun setOnOptionSelectedListener(listener: (position: Int, item: Any?) -> Unit) {
        wheel.setOnValueChangedListener { _, _, position -> listener(position, data.getOrNull(position)) }
    }
}

/** Shows items on the wheel as text, keeping the current index when it still fits. */
internal fun setWheelData(wheel: NumberPicker, items: List<*>) {
    val labels = items.map { it.toString() }.ifEmpty { listOf("") }
    wheel.displayedValues = null
    wheel.minValue = 0
    wheel.maxValue = labels.size - 1
    wheel.displayedValues = labels.toTypedArray()
}
