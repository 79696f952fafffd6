/*
 * Shows NFTs in a two-column grid on a pager page, fed by nftLiveData on the WalletHomeViewModel
 * that the host activity shares. init builds the adapter first and then subscribes to the data.
 * Each Success result replaces the list, while Exception and Failure results are logged and clear
 * it. Tapping an NftBean opens its link in a web view through the discover provider.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import CommonRes.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.chain.model.api.NftBean
import com.zaldatix.wallet.moduleWallet.adapter.NFTProvider
import com.zaldatix.wallet.moduleWallet.databinding.ItemNftBinding
import com.zaldatix.wallet.moduleWallet.databinding.LayoutNftEmptyBinding
import com.zaldatix.wallet.moduleWallet.databinding.PagerRecyclerViewBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletHomeViewModel
import com.braravel.base.BaseFragment
import com.braravel.base.ext.dp2Px
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.skydoves.androidveil.VeiledProvider
import com.elronor.library.adapter.module.Veil
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.elronor.wgadapter.bean.IMultipleBean

class NftPagerFragment : BaseFragment<WalletHomeViewModel>() {

        private lateinit var nftAdapter: DzMultiAdapter<IMultipleBean>
        /**
         * activityViewModels returns one instance shared by all fragments of the host activity, so
         * this page sees the same nftLiveData as its siblings.
         */
        private val vm: WalletHomeViewModel by activityViewModels()

        /**
         * The binding is created on first access, so setView and initView both work on this single
         * instance.
         */
        private val binding: PagerRecyclerViewBinding by lazy { inflatePagerBinding() }

        private fun inflatePagerBinding() = PagerRecyclerViewBinding.inflate(layoutInflater)
        override fun setView(): RecyclerView {
        return binding.root
    }

        override fun destroy() {
    }

        /**
         * The order matters: initView assigns the lateinit nftAdapter, which the observer in
         * observerData reads on every emission.
         */
        override fun init(savedInstanceState: Bundle?) {
            initView()
            loadData()
            observerData()
        }

        private fun loadData() {
            logD("loadData called")
        }

        private fun observerData() {
            logD("observerData called")
            // Observing with viewLifecycleOwner stops updates once the fragment's view is
            // destroyed.
            vm.nftLiveData.observe(viewLifecycleOwner) { result ->
                logD("observerData called nftLiveData: $result", TAG)
                when (result) {
                    is Result.Success -> {
                        // setList replaces every current item, including the initial placeholder
                        // rows.
                        nftAdapter.setList(result.data)
                    }

                    is Result.Exception -> {
                        logE("observerData called Exception: ${result.exception.message}", result.exception, TAG)
                        // Clearing the list keeps old NFTs from staying on screen after a failed
                        // load.
                        nftAdapter.setList(emptyList())
                    }

                    is Result.Failure -> {
                        logE("observerData called Failure: ${result.code}, ${result.msg}", null, TAG)
                        nftAdapter.setList(emptyList())
                    }
                }
            }
        }

        private fun initView() {
            // 设置 RecyclerView 2列网格布局
            binding.recyclerView.apply {
                // The second argument, 2, sets two items per row.
                layoutManager = GridLayoutManager(requireContext(), 2)
                // With clipToPadding off, items still draw into the 80 dp bottom padding while
                // scrolling, and the last row can scroll clear of it.
                setPadding(0, 0, 0, 80.dp2Px())
                clipToPadding = false
            }

            // The veiled provider is registered before NFTProvider, and Veil.loadList(10) supplies
            // the starting list until the first result arrives.
            nftAdapter = DzAdapter.with(binding.recyclerView)
                .addProvider(object : VeiledProvider<ItemNftBinding>() {})
                .addProvider(NFTProvider())
                .adapter(Veil.loadList(10))

            nftAdapter.setEmptyView(
                LayoutNftEmptyBinding.inflate(layoutInflater).apply {
                    tvEmpty.text = getString(R.string.wallet_no_nft_found)

                    tvBrowse.setOnSafeClickListener { onViewClick(it) }
                }.root,
            )
            // Only NftBean items respond to a tap; any other item type at that position is
            // ignored.
            nftAdapter.setOnItemClickListener { _, _, position ->
                val item = nftAdapter.getItem(position)

                when (item) {
                    is NftBean -> {
                        nftAdapter.logD("NFT clicked: $item")
                        ModulesProviderManager.discoverProvider.toWebView(
                            requireContext(),
                            item.link,
                            item.name,
                            "",
                        )
                    }
                }
            }
        }

        /**
         * Returning the activity-scoped vm makes the base class use the same shared instance.
         */
        override fun createViewModel(): WalletHomeViewModel = vm

        companion object {
            /** The browse button of the empty NFT list; it does nothing yet. */
            @JvmStatic
            fun onViewClick(view: View) {}
        }
}
