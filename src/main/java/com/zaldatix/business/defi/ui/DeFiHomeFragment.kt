/*
 * Shows a refreshable list of DeFi items. The fragment attaches a multi-type adapter to the
 * RecyclerView, observes the view model's coin list and asks the view model to load data on start
 * and on pull-to-refresh. init sets up the view before observing and loading, so the adapter is
 * attached before any list arrives.
 */
package com.zaldatix.business.defi.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.zaldatix.business.defi.adapter.DeFiProvider
import com.zaldatix.business.defi.adapter.DeFiTagProvider
import com.zaldatix.business.defi.databinding.FragmentDefiHomeBinding
import com.zaldatix.business.defi.databinding.ItemDefiBinding
import com.zaldatix.business.defi.viewmodel.DeFiHomeViewModel
import com.braravel.base.BaseBindFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.skydoves.androidveil.VeiledProvider
import com.elronor.library.adapter.module.Veil
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.elronor.wgadapter.bean.IMultipleBean

class DeFiHomeFragment : BaseBindFragment<DeFiHomeViewModel, FragmentDefiHomeBinding>() {

    private val homeViewModel: DeFiHomeViewModel by viewModels()
    /**
     * Built lazily on first access, after the binding exists. It starts with Veil.loadList(10),
     * shown through the veiled provider until setList replaces it.
     */
    private val adapter: DzMultiAdapter<IMultipleBean> by lazy {
        DzAdapter.with(viewBind.rec)
            .addProvider(DeFiProvider())
            .addProvider(DeFiTagProvider())
            .addProvider(object : VeiledProvider<ItemDefiBinding>() {})
            .adapter(Veil.loadList(10))
    }

    override fun destroy() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        observeCoins()
        initData()
    }

    /**
     * Hands the base class the viewModels() instance, which the rest of this class reaches as
     * viewModel.
     */
    override fun createViewModel(): DeFiHomeViewModel {
        return homeViewModel
    }

    private fun initData() {
        viewModel.loadDeFiList()
    }

    private fun initView() {
        viewBind.refreshLayout.setEnableRefresh(true)
        viewBind.refreshLayout.setEnableLoadMore(true)
        // Lets load-more trigger even when the list is shorter than the screen.
        viewBind.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        viewBind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadDeFiList()
            }

        })
        viewBind.rec.adapter = adapter
    }

    private fun observeCoins() {
       // Bound to viewLifecycleOwner so updates stop when the view is destroyed. Each delivered
       // list ends the refresh in the no-more-data state. setList replaces the whole list rather
       // than appending, so a refresh shows only the latest result.
       viewModel.coinsLiveData.observe(viewLifecycleOwner) { list ->
           viewBind.refreshLayout.finishRefreshWithNoMoreData()
            adapter.setList(list)
        }
    }
}
