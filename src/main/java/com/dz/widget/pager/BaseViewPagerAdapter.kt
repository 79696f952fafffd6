/*
 * Builds BannerPager's pages by asking OnFragmentListener for each fragment, and in loop mode pads
 * the list with one extra page at each end. getRealDataListIndex turns an adapter position into a
 * data index. Both createFragment and BannerPager's selection callbacks report that index, so the
 * listener works in data indexes in both modes.
 */
package com.dz.widget.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BaseViewPagerAdapter<T>(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val dataList: List<T>,
    private val loop: Boolean,
    private val listener: OnFragmentListener
) : FragmentStateAdapter(manager, lifecycle) {

    constructor(
        activity: FragmentActivity,
        dataList: List<T>,
        loop: Boolean,
        listener: OnFragmentListener
    ) : this(
        activity.supportFragmentManager,
        activity.lifecycle,
        dataList,
        loop,
        listener
    )

    constructor(
        fragment: Fragment,
        dataList: List<T>,
        loop: Boolean,
        listener: OnFragmentListener
    ) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        dataList,
        loop,
        listener
    )

    override fun createFragment(position: Int): Fragment {
        return if (loop) {
            val realPosition = getRealDataListIndex(position)
            listener.onCreate(realPosition)
        } else {
            listener.onCreate(position)
        }
    }

    override fun getItemCount(): Int {
        return if (loop) {
            dataList.size + 2
        } else {
            dataList.size
        }
    }

    open fun getRealDataListIndex(position: Int): Int {
        return when (position) {
            // With 3 items (itemCount 5), position 0 gives 2, position 4 gives 0, and positions
            // 1..3 give 0..2.
            0 -> dataList.size - 1
            itemCount - 1 -> 0
            else -> position - 1
        }
    }

    interface OnFragmentListener {
        /**
         * Receives a data index even in loop mode; the returned fragment becomes that page.
         */
        fun onCreate(position: Int): Fragment
        fun onSelect(position: Int)
        fun onUnSelect(position: Int)
        fun onDrag(drag: Boolean) {}
    }
}
