/*
 * Shows the current wallet's tokens in a vertical list, fed by the WalletHomeViewModel shared with
 * the host activity. init builds the adapter before observing any data, because both observers
 * write into it. Balance updates go back to the view model only when they name the wallet that is
 * currently selected. Token results replace the whole list, and a failure or exception clears it
 * so the adapter shows its empty view, which opens AddTokenActivity. Tapping a row opens
 * TokenDetailActivity for that token, and the companion forwards static calls to the private
 * handlers.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.WalletBalance
import com.zaldatix.wallet.moduleWallet.adapter.TokenProvider
import com.zaldatix.wallet.moduleWallet.databinding.FragmentTokenPagerBinding
import com.zaldatix.wallet.moduleWallet.databinding.LayoutTokenEmptyBinding
import com.zaldatix.wallet.moduleWallet.ui.activity.AddTokenActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.TokenDetailActivity
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletHomeViewModel
import com.braravel.base.BaseFragment
import com.braravel.base.BaseViewModel
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class TokenPagerFragment : BaseFragment<BaseViewModel>() {

    /**
     * Inflated on first access. setView returns this binding's root, so the same instance backs
     * every view lookup in the fragment.
     */
    private val binding: FragmentTokenPagerBinding by lazy {
        FragmentTokenPagerBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so other fragments in the same activity read and write the same
     * LiveData; createViewModel hands it to the base class.
     */
    private val vm: WalletHomeViewModel by activityViewModels()
    /**
     * Assigned in initView. handleTokensResult calls setList on it, so it must be built before any
     * observer delivers a value.
     */
    private lateinit var tokenAdapter: DzMultiAdapter<Token>

    /**
     * The order is required: observeData after initView, or the first token result would hit an
     * uninitialised tokenAdapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initEmptyState()
        observeData()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The view type comes from each item's viewType(), and 0 is used when that returns null.
        tokenAdapter = DzAdapter.with(binding.recyclerView)
            .addProvider(TokenProvider())
            .multiItem { _, dataSet -> dataSet.viewType() ?: 0 }
            .build()

        // 初始化空布局
        val emptyBinding = LayoutTokenEmptyBinding.inflate(layoutInflater)
        val emptyView = emptyBinding.root
        tokenAdapter.setEmptyView(emptyView)
        // The icon and the text have separate handlers, but both currently just start
        // AddTokenActivity.
        emptyBinding.ivEmpty.setOnClickListener { openAddToken(it) }
        emptyBinding.tvEmpty.setOnClickListener { openAddTokenFromEmpty(it) }

        // 添加点击事件处理
        tokenAdapter.setOnItemClickListener { adapter, view, position ->
            openTokenDetail(adapter, view, position)
        }
    }

    private fun initEmptyState() {
        // 不需要手动控制显示隐藏，adapter会自动处理
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again with the next view.
     */
    private fun observeData() {
        // 监听钱包余额变化
        vm.curWalletBalanceLiveData.observe(viewLifecycleOwner) { tokenInfo ->
            updateTokensBalance(tokenInfo)
        }

        vm.selectedTokensLiveData.observe(viewLifecycleOwner) { tokens ->
            handleTokensResult(tokens)
        }
    }

    /**
     * Drops balances for any other wallet. If the current name is "A" and info.name is "B",
     * nothing is stored. A null current name matches only a null info.name.
     */
    private fun updateTokensBalance(info: WalletBalance) {
        val name = vm.currentWalletName.value
        if (name == info.name) {
            vm.setTokensBalance(info)
        }
    }

    /**
     * Each branch replaces the entire list rather than merging it, so stale tokens never stay next
     * to new ones.
     */
    private fun handleTokensResult(tokens: Result<List<Token>>) {
        logD("observerData: tokens is $tokens", TAG)
        when (tokens) {
            is Result.Success -> {
                logD("observerData called Success: ${tokens.data}", TAG)
                tokenAdapter.setList(tokens.data)
                // 空状态由adapter自动处理
            }

            is Result.Failure -> {
                val exception = tokens.code
                val msg = tokens.msg
                logE("observerData called Failure: $exception, $msg", tag = TAG)
                // Clearing the list on failure keeps the previous wallet's tokens from staying on
                // screen.
                tokenAdapter.setList(emptyList())
                // 空状态由adapter自动处理
            }

            is Result.Exception -> {
                val exception = tokens.exception
                logE("observerData called Exception: ${exception.message}", exception, TAG)
                tokenAdapter.setList(emptyList())
                // 空状态由adapter自动处理
            }
        }
    }

    private fun openAddToken(view: View?) {
        AddTokenActivity.start(requireContext())
    }

    private fun openAddTokenFromEmpty(view: View?) {
        AddTokenActivity.start(requireContext())
    }

    /**
     * getItem is untyped. The is-check casts the item and also skips any row that is not a Token.
     */
    private fun openTokenDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val token = adapter.getItem(position)
        if(token is Token){
            TokenDetailActivity.start(requireActivity(), token)
        }
    }

    override fun setView(): NestedScrollView {
        return binding.root
    }

    override fun createViewModel(): BaseViewModel {
        return vm
    }

    /**
     * Nothing to release here, since both observers follow the view lifecycle.
     */
    override fun destroy() {
    }

    companion object {
        @JvmStatic
        fun onAddTokenClick(fragment: TokenPagerFragment, view: View) = fragment.openAddToken(view)

        @JvmStatic
        fun onEmptyViewClick(fragment: TokenPagerFragment, view: View) = fragment.openAddTokenFromEmpty(view)

        @JvmStatic
        fun onBalanceChanged(fragment: TokenPagerFragment, info: WalletBalance) = fragment.updateTokensBalance(info)

        @JvmStatic
        fun onTokensResult(fragment: TokenPagerFragment, tokens: Result<List<Token>>) = fragment.handleTokensResult(tokens)
    }
}
