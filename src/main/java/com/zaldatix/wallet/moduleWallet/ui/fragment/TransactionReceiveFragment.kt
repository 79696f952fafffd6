/*
 * Receive-history tab built on BaseTransactionFragment. It requests the shared SEND_RECEIVE query
 * with a second argument of 2, then filters on the client so only RECEIVE-typed items remain.
 * Sends returned by that query are dropped here. A row click opens the transaction's scanUrl in
 * CommonWebViewActivity, titled with the transaction-history string. Mock receive data and a
 * dedicated veil layout complete the hooks.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.TransactionItemClickListener
import com.zaldatix.wallet.moduleWallet.adapter.TransactionItemProvider
import com.zaldatix.wallet.moduleWallet.data.MockTransactionData
import com.zaldatix.wallet.moduleWallet.databinding.ItemTransactionBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.braravel.base.CommonWebViewActivity
import com.skydoves.androidveil.VeiledProvider

class TransactionReceiveFragment : BaseTransactionFragment() {

    override fun provideQueryConfig(): TransactionHistoryViewModel.QueryConfig {
        // The query covers both directions, so filterTransactions does the narrowing to receives.
        return TransactionHistoryViewModel.QueryConfig(
            TransactionHistoryViewModel.TransactionQueryType.SEND_RECEIVE,
            2
        )
    }

    override fun createItemProvider(): TransactionItemProvider {
        return TransactionItemProvider(object : TransactionItemClickListener {
            override fun onClick(data: TransactionModel) {
                // The scanUrl is passed as it stands, and the page title comes from the CommonRes
                // string resources.
                CommonWebViewActivity.start(
                    requireContext(),
                    data.data.scanUrl,
                    getString(CommonRes.R.string.setting_transaction_history)
                )
            }
        })
    }

    override fun filterTransactions(transactions: List<TransactionModel>): List<TransactionModel> {
        return transactions.filter { 
            // The filter compares the model's type enum, not the raw txType string that the buy
            // tab checks.
            it.type == TransactionType.RECEIVE
        }
    }

    override fun getMockData(): List<TransactionModel> {
        return MockTransactionData.getReceiveTransactions()
    }

    override fun createVeiledProvider(): VeiledProvider<ItemTransactionBinding> {
        // The anonymous provider adds no overrides.
        return object : VeiledProvider<ItemTransactionBinding>() {}
    }

    override fun getVeilLayoutRes(): Int {
        // Uses a separate veil layout instead of the regular item layout.
        return R.layout.item_transaction_veil
    }
}
