/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager2, one page per entry in list order.
 */
package com.dz.widget.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mFragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = mFragmentList[position]

    override fun getItemCount(): Int = mFragmentList.size
}
