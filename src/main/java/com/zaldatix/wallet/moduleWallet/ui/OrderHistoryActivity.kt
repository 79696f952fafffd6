/*
 * Hosts the buy-order history list as a single fragment. Before adding it, the screen seeds the
 * shared view model with the current wallet name and chain name from WalletManager.
 */
package com.zaldatix.wallet.moduleWallet.ui

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.databinding.ActivityOrderHistoryBinding
import com.zaldatix.wallet.moduleWallet.ui.fragment.TransactionBuyFragment
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.braravel.base.BaseWalletActivity

/**
 * Buy 订单历史页。
 */
class OrderHistoryActivity : BaseWalletActivity<TransactionHistoryViewModel, ActivityOrderHistoryBinding>() {

    override fun getTitleBarTitle(): String =
        getString(R.string.order_history)

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The replay cache is empty if the flow has not emitted yet; the wallet name is then left
        // as it was.
        val walletName = WalletManager.instance.curWalletNameFlow.replayCache.lastOrNull()
        if (walletName != null) {
            viewModel.currentWalletName.value = walletName
        }
        viewModel.currentChain.value = WalletManager.instance.getCurChain().name

        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would create a duplicate. commitNow adds it synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(viewBind.fragmentContainer.id, TransactionBuyFragment())
                .commitNow()
        }
    }

    override fun subscribeUI() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, OrderHistoryActivity::class.java)
            )
        }
    }
}
