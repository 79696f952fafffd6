/*
 * Drives a discover screen: an auto-looping banner with a row of indicator dots on top, and a
 * tabbed pager of dapp lists below it, with pull-to-refresh. Views and adapters are wired first,
 * then loading is started on the activity-scoped view model, and then its data is observed. Ad
 * lists flow into setBanners, which feeds both the banner and the dot adapter, and tab titles flow
 * into setChainTabs, which drives the pager and the tab labels. The banner's page listener and
 * setBanners both read and write indicatorProvider.selectedPosition to track which dot is lit.
 */
package com.zaldatix.business.discover.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldatix.business.discover.adapter.BannerIndicatorProvider
import com.zaldatix.business.discover.adapter.DiscoverBannerAdapter
import com.zaldatix.business.discover.databinding.FragmentDiscoverBinding
import com.zaldatix.business.discover.model.BannerIndicator
import com.zaldatix.business.discover.model.Dapp
import com.zaldatix.business.discover.ui.activity.DiscoverSearchActivity
import com.zaldatix.business.discover.viewmodel.DiscoverViewModel
import com.dz.database.bean.AdvertiseItemBean
import com.google.android.material.tabs.TabLayoutMediator
import com.braravel.base.BaseBindFragment
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.utils.logD
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.youth.banner.listener.OnPageChangeListener

class DiscoverFragment : BaseBindFragment<DiscoverViewModel, FragmentDiscoverBinding>() {

    /**
     * Scoped to the host activity, so every fragment using activityViewModels there gets this same
     * instance; createViewModel hands it to the base class.
     */
    private val discoverViewModel by activityViewModels<DiscoverViewModel>()
    /**
     * Lazy because it binds to recIndicator, so it must not be built before viewBind exists.
     */
    private val indicatorAdapter: DzMultiAdapter<BannerIndicator> by lazy { createIndicatorAdapter() }
    private val bannerAdapter: DiscoverBannerAdapter by lazy { createBannerAdapter() }
    private val indicatorProvider = BannerIndicatorProvider()
    /**
     * Backs both the pager's item count and the tab labels; it is mutated in place so the adapter
     * and mediator lambdas always read the current titles.
     */
    private val dappTitles = mutableListOf<String>()

    /**
     * Views are set up before loading and observing, so any data that arrives already has adapters
     * to go into.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        observeData()
    }

    override fun destroy() {}

    override fun createViewModel() = discoverViewModel

    private fun initData() {
        discoverViewModel.loadDapps()
    }

    private fun initView() {
        viewBind.searchContainerBg.setOnSafeClickListener(onSafeClick = this::onSearchClick)
        viewBind.banner.apply {
            adapter = bannerAdapter
            // Lets the banner start and stop its auto-loop with the view's lifecycle.
            addBannerLifecycleObserver(viewLifecycleOwner)
            isAutoLoop(true)
            // The banner advances automatically every 3000 ms.
            setLoopTime(3000)
            setBannerGalleryEffect(0, 0)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // Example: going from page 1 to page 2 clears dot 1, lights dot 2 and redraws only
                // those two rows instead of the whole list.
                override fun onPageSelected(position: Int) {
                    logD("onPageSelected() called with: position = $position")
                    val lastPos = indicatorProvider.selectedPosition
                    indicatorProvider.selectedPosition = position
                    indicatorAdapter.getItem(lastPos).isSelected = false
                    indicatorAdapter.getItem(position).isSelected = true
                    indicatorAdapter.notifyItemChanged(lastPos)
                    indicatorAdapter.notifyItemChanged(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }

        viewBind.pagerDapp.apply {
            adapter = object : FragmentStateAdapter(this@DiscoverFragment) {
                override fun getItemCount(): Int = dappTitles.size

                override fun createFragment(position: Int): Fragment {
                    // Tab 0 always shows MyDappFragment whatever its title is; every other tab
                    // builds a list fragment from its title string.
                    return if (position == 0)
                        MyDappFragment() else DappListFragment.createInstance(dappTitles[position])
                }
            }
        }
        // Attached after the pager has its adapter; the mediator rebuilds the tabs whenever that
        // adapter reports a change.
        TabLayoutMediator(viewBind.tabLayout, viewBind.pagerDapp) { tab, position ->
            tab.text = dappTitles[position]
        }.attach()
        setupRefresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        discoverViewModel.adsLiveData.observe(
            viewLifecycleOwner, this::setBanners
        )

        discoverViewModel.getChainTabLiveData().observe(
            viewLifecycleOwner, this::setChainTabs
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setChainTabs(
        datas: List<String>
    ) {
        dappTitles.clear()
        dappTitles.addAll(datas)
        // Makes the pager and the attached mediator rebuild every tab from the new titles.
        viewBind.pagerDapp.adapter?.notifyDataSetChanged()
    }

    private fun setupRefresh() {
        // Only pull-to-refresh is used; load-more is switched off, which is why onLoadMore does
        // nothing.
        viewBind.refresh.setEnableRefresh(true)
        viewBind.refresh.setEnableLoadMore(false)
        viewBind.refresh.setEnableLoadMoreWhenContentNotFull(true)
        viewBind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The spinner is not stopped here; setBanners stops it once the next ad list is
                // observed.
                discoverViewModel.refresh()
            }
        })
    }

    private fun createIndicatorAdapter() = DzAdapter.with(
        viewBind.recIndicator
    ).addProvider(indicatorProvider)
        .build()

    private fun createBannerAdapter() = DiscoverBannerAdapter(
        emptyList()
    ).apply {
        // Saves the tapped banner to history as a Dapp, with empty strings in its first and fourth
        // fields, then opens its jump URL in the container activity.
        onItemClick = { data ->
            logD("onItemClick: $data", TAG)
            discoverViewModel.addHistory(Dapp("", data.jumpUrl, data.title, "", data.content))
            DappContainerActivity.start(requireContext(), data.jumpUrl, data.title, data.content)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setBanners(
        datas: List<AdvertiseItemBean>
    ) {
        // Ends the refresh spinner on every ad delivery, including the first load.
        viewBind.refresh.finishRefresh()
        // Builds one indicator per banner and keeps the current selection, so a reload does not
        // reset which dot is highlighted, unless fewer banners came back than that dot's position.
        if (indicatorProvider.selectedPosition >= datas.size) indicatorProvider.selectedPosition = 0
        indicatorAdapter.setList(datas.mapIndexed { p, _ ->
            BannerIndicator(p, p == indicatorProvider.selectedPosition)
        })
        // An empty list hides the whole card, and the dots show only for two or more banners; for
        // example, a single banner shows the card with no dots.
        if (datas.isEmpty()) {
            viewBind.recIndicator.isVisible = false
            viewBind.cardBanner.isVisible = false
        } else {
            viewBind.cardBanner.isVisible = true
            viewBind.recIndicator.isVisible = datas.size > 1
        }
        bannerAdapter.setDatas(datas)
    }

    private fun onSearchClick(v: View) {
        DiscoverSearchActivity.start(this)
    }

    /**
     * Static forwarders, callable from Java, to private members of a given fragment.
     */
    companion object {
        @JvmStatic
        fun bindSections(fragment: DiscoverFragment, datas: List<String>) = fragment.setChainTabs(datas)

        @JvmStatic
        fun bindBanners(fragment: DiscoverFragment, datas: List<AdvertiseItemBean>) = fragment.setBanners(datas)

        @JvmStatic
        fun onSearchClick(fragment: DiscoverFragment, v: View) = fragment.onSearchClick(v)

        @JvmStatic
        fun provideViewModel(fragment: DiscoverFragment): DiscoverViewModel = fragment.createViewModel()

        /**
         * Each call builds a new adapter through createIndicatorAdapter rather than returning the
         * lazy indicatorAdapter field.
         */
        @JvmStatic
        fun provideAdapter(fragment: DiscoverFragment): DzMultiAdapter<BannerIndicator> = fragment.createIndicatorAdapter()
    }
}
