// Stand-in for the gzuliyujiang wheel picker (not served): three linked wheels (platform
// NumberPickers side by side); picking on one level reloads the levels after it from the provider.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

open class LinkageWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val firstWheelView = NumberPicker(context)
    val secondWheelView = NumberPicker(context)
    val thirdWheelView = NumberPicker(context)
    private var provider: LinkageProvider? = null
    private var listener: ((Any, Any, Any) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        listOf(firstWheelView, secondWheelView, thirdWheelView).forEach {
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        firstWheelView.setOnValueChangedListener { _, _, _ -> reload(fromLevel = 2) }
        secondWheelView.setOnValueChangedListener { _, _, _ -> reload(fromLevel = 3) }
        thirdWheelView.setOnValueChangedListener { _, _, _ -> notifySelected() }
    }

    fun setData(provider: LinkageProvider) {
        this.provider = provider
        firstWheelView.visibility = if (provider.firstLevelVisible()) View.VISIBLE else View.GONE
        thirdWheelView.visibility = if (provider.thirdLevelVisible()) View.VISIBLE else View.GONE
        setWheelData(firstWheelView, provider.provideFirstData())
        reload(fromLevel = 2)
    }

    fun setDefaultValue(first: Any?, second: Any?, third: Any?) {
        val p = provider ?: return
        firstWheelView.value = p.findFirstIndex(first)
        reload(fromLevel = 2, notify = false)
        secondWheelView.value = p.findSecondIndex(firstWheelView.value, second)
        reload(fromLevel = 3, notify = false)
        thirdWheelView.value = p.findThirdIndex(firstWheelView.value, secondWheelView.value, third)
        notifySelected()
    }

    /**
     * This stub takes a Kotlin function, while the library takes an OnLinkageSelectedListener
     * object whose onLinkageSelected gets the same three values, so code that passes such an
     * object does not compile against this stub.
     */
    fun setOnLinkageSelectedListener(listener: (first: Any, second: Any, third: Any) -> Unit) {
        this.listener = listener
    }

    private fun reload(fromLevel: Int, notify: Boolean = true) {
        val p = provider ?: return
        if (fromLevel <= 2) setWheelData(secondWheelView, p.linkageSecondData(firstWheelView.value))
        setWheelData(thirdWheelView, p.linkageThirdData(firstWheelView.value, secondWheelView.value))
        if (notify) notifySelected()
    }

    private fun notifySelected() {
        val p = provider ?: return
        val first = p.provideFirstData().getOrNull(firstWheelView.value) ?: return
        val second = p.linkageSecondData(firstWheelView.value).getOrNull(secondWheelView.value) ?: return
        val third = p.linkageThirdData(firstWheelView.value, secondWheelView.value).getOrNull(thirdWheelView.value) ?: return
        listener?.invoke(first, second, third)
    }
}
