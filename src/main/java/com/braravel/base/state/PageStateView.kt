package com.braravel.base.state

import CommonRes.R
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.braravel.base.event.BaseStateEvent

/**
 * 页面缺省状态（空数据、错误、无网络），盖在页面内容之上。
 * wrap() puts the container into a FrameLayout that takes its place, its layout params and its
 * id in the parent (so constraints on that id still hold); the state view lies over the content.
 */
class PageStateView private constructor(private val stateLayout: LinearLayout) {

    private val ivIcon: ImageView = stateLayout.getChildAt(0) as ImageView
    private val tvText: TextView = stateLayout.getChildAt(1) as TextView

    // 页面状态码：1236 空数据，1237 错误，1238 无网络，1239 全部隐藏
    fun switchState(event: BaseStateEvent) {
        when (event.type) {
            1236 -> showEmpty(event.msg, event.icon)
            1237 -> showError()
            1238 -> showNoNetwork()
            1239 -> hideAll()
        }
    }

    /** An empty text or an icon of 0 or -1 is left out. */
    fun showEmpty(text: String?, @DrawableRes icon: Int) {
        show(text, icon)
    }

    fun showError() {
        show(stateLayout.context.getString(R.string.data_error), -1)
    }

    fun showNoNetwork() {
        show(stateLayout.context.getString(R.string.no_network_connection), -1)
    }

    fun hideAll() {
        stateLayout.visibility = View.GONE
    }

    private fun show(text: String?, @DrawableRes icon: Int) {
        tvText.text = text
        tvText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (icon != 0 && icon != -1) {
            ivIcon.setImageResource(icon)
            ivIcon.visibility = View.VISIBLE
        } else {
            ivIcon.visibility = View.GONE
        }
        stateLayout.visibility = View.VISIBLE
    }

    companion object {

        /** The container must already be in a parent. */
        fun wrap(container: View): PageStateView {
            val context = container.context
            val parent = container.parent as ViewGroup
            val index = parent.indexOfChild(container)
            val params = container.layoutParams
            parent.removeViewAt(index)

            val frame = FrameLayout(context)
            frame.id = container.id
            container.id = View.generateViewId()
            frame.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            val stateLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                visibility = View.GONE
                // Clicks must not reach the content underneath.
                isClickable = true
                val background = TypedValue()
                if (context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)) {
                    setBackgroundColor(background.data)
                }
                addView(ImageView(context))
                addView(TextView(context).apply { gravity = Gravity.CENTER })
            }
            frame.addView(stateLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            parent.addView(frame, index, params)
            return PageStateView(stateLayout)
        }
    }
}
