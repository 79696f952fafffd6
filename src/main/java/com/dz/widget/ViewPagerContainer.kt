/*
 * Hosts one child inside a ViewPager2 and decides, per gesture, whether the nearest ViewPager2
 * ancestor may take the touch stream. On down it blocks interception by all ancestors if the child
 * can scroll along the pager's axis. On move past the touch slop it hands the gesture back when
 * the motion runs mostly across that axis or the child cannot scroll further that way. It returns
 * FrameLayout's own intercept result, so it never claims events for itself.
 */
package com.dz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * 解决和父控件 ViewPager2 的滑动冲突问题。
 */
class ViewPagerContainer : FrameLayout {
    private var downX = 0f
    private var downY = 0f
    /**
     * Device-scaled pixel distance a finger must move before the gesture counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up from the direct parent until a ViewPager2 is found; null if none exists or the
     * parent is not a View.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View? ?: return null
            while (v != null && v !is ViewPager2) {
                val parent = v.parent
                v = if (parent is View) parent else null
            }
            return v as? ViewPager2
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun canScrollInOrientation(orientation: Int, direction: Float): Boolean {
        // The sign is flipped because a finger moving in one direction scrolls content the other
        // way: deltaX = 30 gives dir -1, checking whether the child can scroll back toward its
        // start. Orientations other than the two pager values throw.
        val dir = -sign(direction).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(dir) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(dir) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let {
            val orientation = it.orientation
            // If the child cannot scroll either way along the pager axis, nothing is requested and
            // ancestors keep their usual handling.
            if (canScrollInOrientation(orientation, -1f) || canScrollInOrientation(orientation, 1f)) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = e.x
                        downY = e.y
                        // The request is passed up the parent chain, so the ViewPager2 cannot
                        // intercept while this gesture lasts unless it is released on a later
                        // move.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = e.x - downX
                        val deltaY = e.y - downY

                        val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        // The along-axis distance is halved, so a horizontal pager treats motion
                        // as horizontal only when deltaX exceeds twice deltaY. For example, deltaX
                        // 40 and deltaY 30 give weights 20 and 30, so the gesture counts as
                        // vertical.
                        val wDeltaX = abs(deltaX) * (if (isHorizontal) .5f else 1f)
                        val wDeltaY = abs(deltaY) * (if (isHorizontal) 1f else .5f)
                        // 手势位移超过 touchSlop 后才处理。
                        if (wDeltaX > touchSlop || wDeltaY > touchSlop) {
                            // 判断手势方向是否与 ViewPager2 的滑动方向垂直。
                            if (isHorizontal == (wDeltaY > wDeltaX)) {
                                // 手势方向与 ViewPager2 的滑动方向垂直，允许父控件拦截。
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                val dir = if (isHorizontal) deltaX else deltaY
                                // The signed delta picks the direction to test, so the child keeps
                                // the gesture only while it can still scroll that way; at its edge
                                // the pager may take over.
                                if (canScrollInOrientation(orientation, dir)) {
                                    // 允许子控件响应滑动。
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

}
