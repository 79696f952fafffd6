/*
 * Shows the user's own dapps as two swipeable tabs, recent visits and favorites, each backed by a
 * DappListFragment. init builds the pager and tab strip first, then starts a lifecycle-bound
 * reload of both lists. The view model is taken from the activity scope, so its state is shared
 * with other fragments of that activity.
 */
package com.zaldatix.business.discover.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldatix.business.discover.databinding.FragmentMyDappBinding
import com.zaldatix.business.discover.databinding.ItemMyDappTabBinding
import com.zaldatix.business.discover.viewmodel.DiscoverViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.braravel.base.BaseBindFragment
import kotlinx.coroutines.launch

class MyDappFragment : BaseBindFragment<DiscoverViewModel, FragmentMyDappBinding>() {
    private val discoverViewModel by activityViewModels<DiscoverViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        setupListeners()
    }

    private fun initData() {
        lifecycleScope.launch {
            // Both loads run again each time the view reaches STARTED, for example after returning
            // from another screen. The block is cancelled when the view drops below STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadRecent()
                viewModel.loadFavorites()
            }
        }
    }

    /**
     * List order fixes tab positions, with 0 for recent visits and 1 for favorites. The first
     * element of each pair is the scene key passed to the child fragment, and the second is the
     * tab title.
     */
    private fun initView() {
        // ✅ 创建 Tab 数据列表
        val tabList = mutableListOf(
            "my_history" to getString(CommonRes.R.string.recent_visits),
            "my_favorites" to getString(CommonRes.R.string.favorites)
        )

        // ViewPager 适配器
        viewBind.pagerDapp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabList.size
            override fun createFragment(position: Int): Fragment {
                val (scene, _) = tabList[position]
                return DappListFragment.createInstance(myItem = scene)
            }
        }

        // Tab 联动
        TabLayoutMediator(viewBind.tabLayout, viewBind.pagerDapp) { tab, position ->
            val (_, title) = tabList[position]

            // Each tab gets its own freshly inflated custom view with no parent, because the tab
            // attaches it when customView is set.
            val tabItemView = ItemMyDappTabBinding.inflate(layoutInflater)
            tabItemView.tvTabTitle.text = title

            tab.customView = tabItemView.root
        }.attach()
    }

    private fun setupListeners() {

    }

    override fun destroy() {
    }

    override fun createViewModel() = discoverViewModel

}
