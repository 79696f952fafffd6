package com.dz.widget

import android.text.style.ClickableSpan
import android.view.View

/**
 * 自定义 ClickableSpan，带防抖功能
 * @param debounceTime 防抖时间间隔，默认 500ms
 */
abstract class DebouncedClickableSpan(private val debounceTime: Long = 500L) : ClickableSpan() {

    private var lastClickTime = 0L

    override fun onClick(widget: View) {
        val currentTime = System.currentTimeMillis()
        // Clicks within debounceTime of the last accepted click are dropped. With 500 ms, clicks
        // at 0, 300 and 600 ms fire at 0 and 600.
        if (currentTime - lastClickTime < debounceTime) return
        lastClickTime = currentTime
        onDebouncedClick(widget)
    }

    /**
     * 防抖后的点击回调，子类需实现此方法
     */
    abstract fun onDebouncedClick(widget: View)
}
