package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zaldatix.wallet.moduleWallet.databinding.FragmentTransactionBaseBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.ui.ItemDecoration
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel.QueryConfig
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel.QueryKey
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel.TransactionsState
import com.braravel.base.BaseFragment
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.dp2Px
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.skydoves.androidveil.VeiledProvider
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.elronor.wgadapter.provider.DzSingleItemProvider

/**
 * Base fragment for all transaction-related screens.
 *
 * Provides common functionality:
 * - Data loading via the activity-scoped [TransactionHistoryViewModel]
 * - RecyclerView setup with DzMultiAdapter
 * - RefreshLayout setup (refresh and load more)
 * - Observers for wallet/chain changes
 *
 * Subclasses provide the item and veil providers, the veil layout, the query config,
 * client-side filtering and mock data.
 */
abstract class BaseTransactionFragment : BaseFragment<BaseViewModel>() {

    /**
     * Activity-scoped, so sibling fragments share this instance and its transactionsLiveData,
     * which is why emissions are filtered by queryKey.
     */
    val vm: TransactionHistoryViewModel by activityViewModels()

    /**
     * Inflated once on first access and reused for the lifetime of this fragment instance.
     */
    val binding: FragmentTransactionBaseBinding by lazy { createBinding(this) }

    lateinit var adapter: DzMultiAdapter<TransactionModel>

    private val itemDecoration by lazy { ItemDecoration(0, 0, 14.dp2Px(), 14.dp2Px()) }

    private val queryConfig: QueryConfig by lazy { fetchQueryConfig(this) }
    /**
     * Compared by equality with the key on each emitted state; two fragments whose configs share
     * type and queryTypeParam would accept each other's results.
     */
    private val queryKey: QueryKey by lazy { queryKeyFor(this) }

    /**
     * Create the MultiItemType provider for this fragment's ViewModel type.
     */
    abstract fun createItemProvider(): DzSingleItemProvider<*, TransactionModel>

    /**
     * Veil layout resource ID.
     */
    abstract fun getVeilLayoutRes(): Int

    /**
     * Create the veil provider for loading placeholders.
     */
    abstract fun createVeiledProvider(): VeiledProvider<out ViewBinding>

    /**
     * The adapter must exist before observeTransactions registers, because the observer calls
     * adapter.setList and LiveData replays its current value to a new observer.
     */
    override fun init(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupRefresh()

        observeTransactions()
        observeFilters()

        // Placeholders show until the first matching state arrives and the observer unveils the
        // list.
        binding.rvList.veil()
        loadTransactions()
    }

    override fun onResume() {
        super.onResume()
        // Load immediately when page becomes visible
        loadTransactions()
    }

    override fun destroy() {}

    override fun setView(): ConstraintLayout = binding.root

    /**
     * The base class receives the activity-scoped instance, not a fragment-scoped one.
     */
    override fun createViewModel(): BaseViewModel = vm

    /**
     * Setup RecyclerView with DzMultiAdapter for MultiItemType support
     */
    private fun setupRecyclerView() {
        binding.rvList.getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
        adapter = DzAdapter.with(binding.rvList)
            .addProvider(createVeiledProvider())
            .addProvider(createItemProvider())
            .setVeilCount(20)
            .setVeilLayout(getVeilLayoutRes())
            .adapter(arrayListOf())

        // Shared item decoration
        binding.rvList.getRecyclerView().removeItemDecoration(itemDecoration)
        binding.rvList.getRecyclerView().addItemDecoration(itemDecoration)
    }

    /**
     * Setup refresh layout listeners
     */
    private fun setupRefresh() {
        binding.refresh.setEnableRefresh(true)
        binding.refresh.setEnableLoadMore(true)
        // Allows load-more to trigger even when the first page is too short to fill the screen.
        binding.refresh.setEnableLoadMoreWhenContentNotFull(true)

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset pagination state — fresh load from the first page
                vm.isRefresh = true
                // Page 0 and hasNextPage true make this a fresh first-page load, even after a
                // previous "no more data" state.
                vm.currentPage = 0
                vm.hasNextPage = true
                // A null chain falls back to "TRON" and a null wallet to an empty string.
                vm.getTransactions(
                    requireContext(),
                    vm.currentWalletName.value ?: "",
                    vm.currentChain.value ?: "TRON",
                    queryConfig,
                )
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no next page, no request is sent and the footer is only switched to its
                // no-more-data state.
                if (vm.hasNextPage) {
                    vm.isRefresh = false
                    vm.getTransactions(
                        requireContext(),
                        vm.currentWalletName.value ?: "",
                        vm.currentChain.value ?: "TRON",
                        queryConfig,
                    )
                } else {
                    binding.refresh.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    /**
     * Observe ViewModel state changes — single entry point for all transaction data.
     *
     * The [TransactionHistoryViewModel.TransactionsState] carries both the transaction list
     * and the [QueryKey] of the query that produced it. If the emitted key doesn't match
     * this fragment's [queryKey], the event belongs to another query and is silently dropped.
     */
    private fun observeTransactions() {
        vm.transactionsLiveData.observe(viewLifecycleOwner, BaseTransactionFunction(this, 2)::invoke)
    }

    /**
     * Observe wallet and chain changes to reload data when they change
     */
    private fun observeFilters() {
        // Initial load if values already exist (a tab not shown yet waits for onResume)
        if (!vm.currentWalletName.value.isNullOrEmpty()) {
            loadTransactions()
        }
        if (!vm.currentChain.value.isNullOrEmpty()) {
            loadTransactions()
        }

        // Watch wallet change
        vm.currentWalletName.observe(viewLifecycleOwner, BaseTransactionFunction(this, 0)::invoke)

        // Watch chain change
        vm.currentChain.observe(viewLifecycleOwner, BaseTransactionFunction(this, 1)::invoke)
    }

    /**
     * Load transactions for the current wallet and chain.
     *
     * Skips the request if the ViewModel already holds a non-empty list for this
     * fragment's [queryKey].
     */
    private fun loadTransactions() {
        // Only the shown tab loads: the tabs share the view model's paging fields, so a hidden
        // tab's load would overwrite them. A tab coming into view loads from onResume.
        if (!isResumed) return
        // With no wallet or chain yet, nothing is requested; the observers in observeFilters call
        // this again once a value arrives.
        val walletName = vm.currentWalletName.value ?: return
        val chain = vm.currentChain.value ?: return

        if (walletName.isEmpty() || chain.isEmpty()) return

        // Skip if state already has data for this exact query
        val cached = vm.transactionsLiveData.value
        // Only a non-empty list for this same key counts as cached, so repeated calls from
        // onResume and the observers do not refetch, while an empty result is requested again on
        // every call.
        if (cached?.key == queryKey && cached.list.isNotEmpty()) return

        // Every load from here starts at page 0, discarding any pagination state left by a
        // previous query.
        vm.isRefresh = true
        vm.currentPage = 0
        vm.hasNextPage = true

        val walletAddress = walletName
        vm.getTransactions(requireContext(), walletAddress, chain, queryConfig)
    }

    private fun loadMockData() {
        val mockData = getMockData()
        Log.d("BaseTransactionFragment", "loadMockData: mockData size = ${mockData.size}")
        if (mockData.isNotEmpty()) {
            // Stop shimmer
            binding.rvList.unVeil()
            // Apply the same filtering to mock data
            val filtered = filterTransactions(mockData)
            Log.d("BaseTransactionFragment", "loadMockData: filtered size = ${filtered.size}")
            adapter.setList(filtered)
        } else {
            // No mock data: stop shimmer and show empty state
            Log.d("BaseTransactionFragment", "loadMockData: no mock data")
            binding.rvList.unVeil()
            adapter.setList(emptyList())
        }
    }

    // ========== Query Config & Filtering ==========

    /**
     * Provide the query config for this fragment.
     */
    abstract fun provideQueryConfig(): QueryConfig

    /**
     * Client-side transaction filtering. Called by observeTransactions() on every data load
     * and by loadMockData().
     */
    abstract fun filterTransactions(transactions: List<TransactionModel>): List<TransactionModel>

    /**
     * Get mock transaction data. Return empty list to show empty state instead.
     */
    abstract fun getMockData(): List<TransactionModel>

    companion object {
        @JvmStatic
        fun createBinding(fragment: BaseTransactionFragment): FragmentTransactionBaseBinding =
            FragmentTransactionBaseBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun fetchQueryConfig(fragment: BaseTransactionFragment): QueryConfig = fragment.provideQueryConfig()

        @JvmStatic
        fun queryKeyFor(fragment: BaseTransactionFragment): QueryKey =
            QueryKey(fragment.queryConfig.type, fragment.queryConfig.queryTypeParam)

        @JvmStatic
        fun onWalletNameChanged(fragment: BaseTransactionFragment, walletName: String?) {
            if (!walletName.isNullOrEmpty()) {
                fragment.loadTransactions()
            }
        }

        @JvmStatic
        fun onChainNameChanged(fragment: BaseTransactionFragment, chain: String?) {
            if (!chain.isNullOrEmpty()) {
                fragment.loadTransactions()
            }
        }

        @JvmStatic
        fun onTransactionsState(fragment: BaseTransactionFragment, state: TransactionsState) = with(fragment) {
            // --- Staleness check: key must match current query ---
            if (state.key != queryKey) return@with

            // Stop shimmer on data arrival
            binding.rvList.unVeil()

            val list = filterTransactions(state.list)

            // Stop refresh indicators
            if (vm.isRefresh) {
                binding.refresh.finishRefresh()
            } else {
                binding.refresh.finishLoadMore()
            }

            // Always replace the adapter's list with the emitted one
            adapter.setList(list)

            // Load-more stays disabled until a later emission arrives with hasNextPage true, such
            // as after a pull-to-refresh resets it.
            if (!vm.hasNextPage) {
                binding.refresh.finishLoadMoreWithNoMoreData()
                binding.refresh.setEnableLoadMore(false)
            } else {
                binding.refresh.setEnableLoadMore(true)
            }
        }
    }
}
