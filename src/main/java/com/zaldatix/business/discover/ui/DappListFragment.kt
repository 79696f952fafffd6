/*
 * Shows a list of DApps in a RecyclerView, fed by a DiscoverViewModel scoped to the host activity.
 * init sets chainType and itemType, builds the adapter in initView, then initObservers picks a
 * data source. A non-empty chainType selects the matching group from dappListLiveData, and an
 * empty one observes history or favorites depending on itemType. Clicks go through the companion
 * dispatch methods, which call the view model and may open DappContainerActivity.
 */
package com.zaldatix.business.discover.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.zaldatix.business.discover.R
import com.zaldatix.business.discover.adapter.DappProvider
import com.zaldatix.business.discover.databinding.FragmentDappListBinding
import com.zaldatix.business.discover.databinding.ItemDiscoverDappBinding
import com.zaldatix.business.discover.model.Dapp
import com.zaldatix.business.discover.model.mapToDapp
import com.zaldatix.business.discover.viewmodel.DiscoverViewModel
import com.zaldatix.chain.model.Chain
import com.braravel.base.BaseFragment
import com.braravel.utils.logD
import com.skydoves.androidveil.VeiledProvider
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.module.Veil
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.elronor.wgadapter.bean.IMultipleBean

/**
 * DApp 列表Fragment
 * 显示特定链类型的DApp列表，支持收藏和历史记录功能
 */
class DappListFragment : BaseFragment<DiscoverViewModel>() {

    companion object {

        /**
         * 我的收藏类型
         */
        const val MY_FAVORITES = "my_favorites"

        /**
         * 历史记录类型
         */
        const val MY_HISTORY = "my_history"

        /**
         * 正常DApp类型
         */
        const val NORMAL_DAPP = "normal_dapp"

        /**
         * The same key is used both for the creation arguments in createInstance and for the
         * saved-state bundle.
         */
        private const val CHAIN_TYPE_KEY = "chain_type"

        private const val MY_ITEM_KEY = "my_item"

        /**
         * 创建DApp列表Fragment实例
         * @param chainType 链类型字符串
         * @param myItem 项目类型
         * @return DappListFragment实例
         */
        fun createInstance(chainType: String = "", myItem: String = NORMAL_DAPP): DappListFragment {
            // The values are stored as arguments so they survive the framework re-creating the
            // fragment through its no-arg constructor.
            val fragment = DappListFragment()
            val args = Bundle()
            args.putString(CHAIN_TYPE_KEY, chainType)
            args.putString(MY_ITEM_KEY, myItem)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun bindRecent(fragment: DappListFragment, list: List<Dapp>) {
            logD("initObserver: recentLiveData: $list", fragment.TAG)
            // Replaces the whole adapter content with the emitted list rather than merging into
            // it.
            fragment.dappAdapter.setList(list)
        }

        @JvmStatic
        fun bindFavorites(fragment: DappListFragment, list: List<Dapp>) {
            logD("initObserver: favoritesLiveData: $list", fragment.TAG)
            fragment.dappAdapter.setList(list)
        }

        @JvmStatic
        fun dispatchChildClick(fragment: DappListFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = fragment.dappAdapter.getItem(position)
            // Items that are not Dapp are ignored, and ids other than the two registered in
            // initView do nothing.
            if (item != null && item is Dapp) {
                when (view.id) {
                    R.id.iv_delete -> {
                        logD("onItemChildClick: delete $item", fragment.TAG)
                        fragment.viewModel.removeHistory(item)
                    }
                    R.id.iv_favorite -> {
                        logD("onItemChildClick: favorite $item", fragment.TAG)
                        fragment.viewModel.changeFavorite(item)
                    }
                }
            }
        }

        @JvmStatic
        fun dispatchItemClick(fragment: DappListFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = fragment.dappAdapter.getItem(position)
            if (item != null) {
                logD("onItemClick: $item", fragment.TAG)
                if (item is Dapp) {
                    logD("onItemClick: $item", fragment.TAG)
                    // History is recorded first, then the container activity is started with the
                    // item's url, name and content.
                    fragment.viewModel.addHistory(item)
                    DappContainerActivity.start(fragment, item.url, item.name, item.content)
                }
            }
        }

    }

    /**
     * Because this is activity-scoped, fragments in the same activity share one DiscoverViewModel
     * and its LiveData.
     */
    private val viewModelLazy by activityViewModels<DiscoverViewModel>()
    private val binding by lazy { FragmentDappListBinding.inflate(layoutInflater) }
    /**
     * This is assigned only in initView, and initObservers and the companion callbacks use it, so
     * they must run after initView.
     */
    private lateinit var dappAdapter: DzMultiAdapter<IMultipleBean>
    private var chainType = ""
    private var itemType = NORMAL_DAPP


    private fun initData() {

    }

    private fun initObservers() {
        // An empty chainType means a personal list. Any itemType other than MY_HISTORY or
        // MY_FAVORITES registers no observer and leaves the list empty.
        if (chainType.isEmpty()) {
            if (itemType == MY_HISTORY) {
                viewModelLazy.getRecentLiveData().observe(viewLifecycleOwner) { bindRecent(this, it) }
            } else if (itemType == MY_FAVORITES) {
                viewModelLazy.getFavoritesLiveData().observe(viewLifecycleOwner) { bindFavorites(this, it) }
            }
            // The adapter starts empty, and the observers above overwrite it with each emitted
            // list.
            dappAdapter.setList(emptyList())
        } else {
            try {
                // fromValue can throw for an unknown chain string; the catch then logs the error
                // and shows an empty list.
                val chain = Chain.fromValue(chainType)
                viewModelLazy.dappListLiveData.observe(viewLifecycleOwner) {
                    logD("initObserver: dappListLiveData: $it", TAG)
                    // A null list, or no group whose chain resolves to the same Chain, yields an
                    // empty list. Otherwise the first match's dapps are converted with mapToDapp.
                    val dappGroupBean = it?.find {
                        logD("initObserver: find chainType = $chainType, chain = ${it.chain}", TAG)
                        chain == Chain.fromValue(it.chain)
                    }
                    dappAdapter.setList(dappGroupBean?.dapps?.map { it.mapToDapp() } ?: emptyList())

                }
            } catch (e: Throwable) {
                logD("initObserver: dappListLiveData error: " + e.message, TAG)
                dappAdapter.setList(emptyList())
            }

        }

    }

    override fun destroy() {
    }

    override fun createViewModel() = viewModelLazy

    override fun init(savedInstanceState: Bundle?) {
        // Both values are read from the saved-state bundle. When it is null, as on first creation,
        // each falls back to an empty string.
        chainType = savedInstanceState?.getString(CHAIN_TYPE_KEY) ?: ""
        itemType = savedInstanceState?.getString(MY_ITEM_KEY) ?: ""
        // The order matters: itemType must be set before initView passes it to DappProvider, and
        // the adapter must exist before initObservers.
        initView()
        initData()
        initObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persisting both values lets init restore the same list type after recreation.
        outState.putString(CHAIN_TYPE_KEY, chainType)
        outState.putString(MY_ITEM_KEY, itemType)
    }

    override fun setView() = binding.root

    /**
     * 初始化视图
     * 配置RecyclerView和适配器
     */
    private fun initView() {
        dappAdapter = DzAdapter.with(binding.rec)
            .addProvider(object : VeiledProvider<ItemDiscoverDappBinding>() {})
            .addProvider(DappProvider(itemType))
            .adapter(Veil.loadList(10))
        dappAdapter.setEmptyView(R.layout.layout_discover_empty)
        // Registering these ids routes taps on the delete and favorite icons to the child click
        // listener.
        dappAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_favorite)
        dappAdapter.setOnItemChildClickListener(DappListClickListener(this))
        dappAdapter.setOnItemClickListener(DappListClickListener(this))
    }

}
