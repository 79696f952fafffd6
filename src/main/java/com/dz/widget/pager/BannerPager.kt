/*
 * Shows a ViewPager2 banner of fragments built by BaseViewPagerAdapter, with optional endless
 * looping and timed auto-advance. In loop mode the adapter adds a copy page at each end.
 * LoopPageChangeCallback jumps off those copies once a scroll settles, and onPageSelected maps
 * positions back to data indexes for the listener. Auto-advance is a self-rescheduling handler
 * message that startAutoLoop arms or cancels, and dragging, onPause and onResume toggle it.
 */
package com.dz.widget.pager

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.braravel.WeakHandler

/**
 * offsetSize becomes offscreenPageLimit, scroll gates both swiping and auto-advance, and an
 * autoLoopTime of zero or less disables auto-advance.
 */
open class BannerPager<T>(
    private val pager: ViewPager2,
    private val manager: FragmentManager,
    private val lifecycle: Lifecycle,
    private var dataList: List<T>,
    private val offsetSize: Int,
    var scroll: Boolean,
    val loop: Boolean,
    val autoLoopTime: Long,
    val listener: BaseViewPagerAdapter.OnFragmentListener
) {

    private lateinit var adapter: BaseViewPagerAdapter<T>

    /**
     * Holds an adapter position, not a data index; -1 means nothing was selected yet, so the first
     * selection sends no onUnSelect.
     */
    private var currentPosition = -1

    constructor(
        pager: ViewPager2,
        activity: FragmentActivity,
        dataList: List<T>,
        offsetSize: Int,
        scroll: Boolean,
        loop: Boolean,
        autoLoopTime: Long,
        listener: BaseViewPagerAdapter.OnFragmentListener
    ) : this(
        pager,
        activity.supportFragmentManager,
        activity.lifecycle,
        dataList,
        offsetSize,
        scroll,
        loop,
        autoLoopTime,
        listener
    )

    constructor(
        pager: ViewPager2,
        fragment: Fragment,
        dataList: List<T>,
        offsetSize: Int,
        scroll: Boolean,
        loop: Boolean,
        autoLoopTime: Long,
        listener: BaseViewPagerAdapter.OnFragmentListener
    ) : this(
        pager,
        fragment.childFragmentManager,
        fragment.lifecycle,
        dataList,
        offsetSize,
        scroll,
        loop,
        autoLoopTime,
        listener
    )

    /**
     * notifyDataSetChanged calls this again in loop mode, so each call replaces the adapter and
     * reapplies scroll and offscreen settings from the current fields.
     */
    fun setupAdapter() {
        adapter = BaseViewPagerAdapter(manager, lifecycle, dataList, loop, listener)
        pager.adapter = adapter
        pager.isUserInputEnabled = scroll
        pager.offscreenPageLimit = this.offsetSize
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun notifyDataSetChanged() {
        // The current item is read before the adapter is rebuilt and restored afterwards without
        // animation.
        if (loop) {
            val currentItem = pager.currentItem
            setupAdapter()
            pager.setCurrentItem(currentItem, false)
            return
        }
        adapter.notifyDataSetChanged()
    }

    fun onPause() {
        startAutoLoop(false)
    }

    fun onResume() {
        startAutoLoop(loop)
    }


    /**
     * Only stops selection callbacks and empties the list; pending auto-advance is left alone, so
     * call onPause to stop it.
     */
    fun release() {
        manager.fragments.clear()
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
        pager.removeAllViews()
        dataList = ArrayList()
    }

    fun setCurrentPage(index: Int, smooth: Boolean? = null) {
        // The bound is on adapter positions: with loop and 3 items, index 3 (the last real page)
        // passes and 4 (the trailing copy) is rejected.
        if (index >= dataList.size + (if (loop) 1 else 0)) return
        pager.setCurrentItem(index, smooth ?: true)
    }

    fun setPageViewScroll(scroll: Boolean) {
        this.scroll = scroll
        pager.isUserInputEnabled = scroll
    }

    fun setSaveEnable(save: Boolean) {
        pager.isSaveEnabled = save
    }

    private val loopMessage = 1

    /**
     * Supports auto-looping of ViewPager.
     */
    private val handler =
        WeakHandler(this, { _, _ ->
            pager.currentItem = pager.currentItem + 1
            // Rescheduling from the callback keeps a single repeating chain, and startAutoLoop
            // clears pending messages before sending, so repeated calls do not stack chains.
            this.startAutoLoop(true)
        })

    private val autoLoopDelay = autoLoopTime

    fun startAutoLoop(loop: Boolean) {
        if (autoLoopDelay <= 0) return
        // The argument decides, not the loop field: onResume passes the field and the drag
        // callback passes !isDragging.
        if (scroll && loop) {
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(loopMessage, autoLoopDelay)
        } else {
            handler.removeCallbacksAndMessages(null)
        }
    }

    open class LoopPageChangeCallback(
        private val pager: ViewPager2?,
        private val loop: Boolean
    ) : ViewPager2.OnPageChangeCallback() {
        open fun onDragging(isDragging: Boolean) {}

        var isDragging: Boolean = false
            private set

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            val vp = pager
            val currentItem = vp?.currentItem
            // Counts the real pages: itemCount minus the two copies in loop mode, or 0 when the
            // pager or its adapter is missing.
            val count = (vp?.adapter?.let { it.itemCount - (if (loop) 2 else 0) } ?: 0)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {//闲置时代表滑动结束
                    isDragging = false
                    onDragging(isDragging = false)
                    if (loop) {
                        // With 3 items the positions are 0..4: settling on 0 jumps to 3 and
                        // settling on 4 jumps to 1, both without animation, since each copy shows
                        // the same data item as its target.
                        if (currentItem != null && currentItem == 0) {//到头了，跳到倒数第二个元素
                            vp?.setCurrentItem(count, false)
                        } else if (currentItem != null && (currentItem == (count + 1))) {//到尾了，跳到第一个元素
                            vp?.setCurrentItem(1, false)
                        }
                    }
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {//拖动中
                    isDragging = true
                    onDragging(isDragging = true)
                }
                else -> {
                }
            }
        }
    }

    private val pageChangeCallback =
        object : LoopPageChangeCallback(pager, loop) {
            override fun onDragging(isDragging: Boolean) {
                // With auto-advance off this returns before listener.onDrag, so the listener then
                // gets no drag events.
                if (autoLoopTime <= 0) return
                startAutoLoop(!isDragging)
                listener.onDrag(isDragging)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (currentPosition != position) {
                    if (currentPosition != -1) {
                        listener.onUnSelect(if (loop) adapter.getRealDataListIndex(currentPosition) else currentPosition)
                    }
                    listener.onSelect(if (loop) adapter.getRealDataListIndex(position) else position)
                }
                currentPosition = position
            }
        }

    /**
     * Runs after the property initializers above, in declaration order, so handler and
     * pageChangeCallback exist here; position 1 is the first real page in loop mode.
     */
    init {
        setupAdapter()
        if (loop) {
            pager.setCurrentItem(1, false)
        } else {
            pager.setCurrentItem(0, false)
        }
        pager.registerOnPageChangeCallback(pageChangeCallback)
    }
}
