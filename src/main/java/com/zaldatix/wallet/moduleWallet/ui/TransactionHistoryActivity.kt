/*
 * Shows a wallet's transaction history across four tabs (transfer, receive, swap and buy), with
 * header controls for viewing on a scanner and for filtering by wallet and chain. initView seeds
 * the view model with the wallet name last replayed by the WalletManager flow and with the current
 * chain name, attaches the click handlers, builds the pager and links it to the tabs. subscribeUI
 * observes the wallet name, the chain and the wallet list. The static companion methods take the
 * activity as a parameter and rewrite the filter labels and the view text from view model state.
 */
package com.zaldatix.wallet.moduleWallet.ui

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.databinding.ActivityTransactionHistoryBinding
import com.zaldatix.wallet.moduleWallet.ui.fragment.TransactionBuyFragment
import com.zaldatix.wallet.moduleWallet.ui.fragment.TransactionReceiveFragment
import com.zaldatix.wallet.moduleWallet.ui.fragment.TransactionSwapFragment
import com.zaldatix.wallet.moduleWallet.ui.fragment.TransactionTransferFragment
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.braravel.base.BaseWalletActivity
import com.braravel.base.CommonWebViewActivity

/**
 * TransactionHistoryActivity.kt
 * 交易记录 activity
 */
class TransactionHistoryActivity : BaseWalletActivity<TransactionHistoryViewModel, ActivityTransactionHistoryBinding>() {

    override fun getTitleBarTitle(): String {
        return getString(R.string.setting_transaction_history)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // lastOrNull leaves the wallet name unset when the flow has not replayed any value yet.
        WalletManager.getInstance().curWalletNameFlow.replayCache.lastOrNull()?.let {
            viewModel.currentWalletName.value = it
        }
        viewModel.currentChain.value = WalletManager.getInstance().getCurChain().name
        viewBind.stvView.setOnClickListener(TransactionHistoryClickHandler(this, 0))
        viewBind.stvWalletFilter.setOnClickListener(TransactionHistoryClickHandler(this, 1))
        viewBind.stvChainFilter.setOnClickListener(TransactionHistoryClickHandler(this, 2))

        // 设置 ViewPager 和 Fragment 适配器
        viewBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count has to match the four entries in tabTitleList, because the mediator
            // indexes that list by pager position.
            override fun getItemCount(): Int = 4

            // Positions 0 to 3 follow the order of tabTitleList; any other position falls back to
            // the transfer page.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> TransactionTransferFragment()
                    1 -> TransactionReceiveFragment()
                    2 -> TransactionSwapFragment()
                    3 -> TransactionBuyFragment()
                    else -> TransactionTransferFragment()
                }
            }
        }

        // Each tab's label comes from tabTitleList at that position, so reordering pages also
        // requires reordering the titles.
        TabLayoutMediator(
            viewBind.tabLayout, 
            viewBind.viewPager,
            { tab, position -> tab.text = getString(tabTitleList[position]) }
        ).attach()
    }

    override fun subscribeUI() {
        viewModel.currentWalletName?.observe(this, TransactionHistoryCallback(this, 0)::invoke)
        viewModel.currentChain.observe(this, TransactionHistoryCallback(this, 1)::invoke)
        // 监听Wallets变化
        viewModel.wallets.observe(this, TransactionHistoryCallback(this, 2)::invoke)
    }

    companion object {
        @JvmStatic
        fun onWalletNameChanged(activity: TransactionHistoryActivity, walletName: String?) {
            // Null or empty names are ignored; otherwise the view text uses the current chain, or
            // "TRON" when no chain is set.
            if (!walletName.isNullOrEmpty()) {
                activity.viewBind.stvWalletFilter.text = walletName
                activity.viewBind.stvView.text = activity.getString(
                    R.string.transaction_view,
                    (activity.viewModel.currentChain.value ?: "TRON")
                )
            }
        }

        @JvmStatic
        fun onChainChanged(activity: TransactionHistoryActivity, chain: String?) {
            // The chain label changes only after a wallet name exists; for example, with a wallet
            // set and chain "TRON", both labels show that chain.
            if (activity.viewModel.currentWalletName.value != null) {
                activity.viewBind.stvChainFilter.text = chain
                activity.viewBind.stvView.text = activity.getString(R.string.transaction_view, chain)
            }
        }

        @JvmStatic
        fun onWalletsChanged(activity: TransactionHistoryActivity, wallets: List<*>?) {
            if (!wallets.isNullOrEmpty()) {
                // A non-empty wallet list resets the current wallet to the last name replayed by
                // the flow.
                activity.viewModel.currentWalletName.value = WalletManager.getInstance().curWalletNameFlow.replayCache.last()
            }
        }

        /**
         * 打开扫描页面
         */
        @JvmStatic
        fun handleScanClick(activity: TransactionHistoryActivity, view: View) {
            // The page title is the chain name followed by "SCAN", so "TRON" gives "TRONSCAN"; a
            // missing scanAddress is passed as an empty string.
            CommonWebViewActivity.start(
                activity,
                activity.viewModel.scanAddress ?: "",
                (activity.viewModel.currentChain.value ?: "TRON") + "SCAN"
            )
        }

        /**
         * 显示钱包筛选弹窗
         */
        @JvmStatic
        fun handleWalletFilterClick(activity: TransactionHistoryActivity, view: View) {
            WalletFilterDialog.show(activity.supportFragmentManager)
        }

        /**
         * 显示链筛选弹窗
         */
        @JvmStatic
        fun handleChainFilterClick(activity: TransactionHistoryActivity, view: View) {
            ChainFilterDialog.show(activity.supportFragmentManager)
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, TransactionHistoryActivity::class.java))
        }
    }

    /**
     * Resource ids for the tab titles; being lazy, the list is built on first use when the
     * mediator labels the tabs.
     */
    private val tabTitleList: List<Int> by lazy {
        listOf(
            R.string.transaction_tab_transfer,
            R.string.transaction_tab_receive,
            R.string.transaction_tab_swap,
            R.string.transaction_tab_buy
        )
    }
}
