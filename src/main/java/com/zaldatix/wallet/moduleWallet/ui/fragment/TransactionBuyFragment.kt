/*
 * Buy-history tab built on BaseTransactionFragment, supplying the hooks that class declares. It
 * asks for the BUY query with no second argument and keeps only items whose txType is "buy". It
 * also supplies mock buy data, plus a veil provider and layout that reuse the normal buy item
 * layout. A row click opens OrderDetailActivity by transaction hash.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.TransactionBuyItemProvider
import com.zaldatix.wallet.moduleWallet.data.MockTransactionData
import com.zaldatix.wallet.moduleWallet.databinding.ItemTransactionBuyBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.ui.OrderDetailActivity
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.skydoves.androidveil.VeiledProvider

class TransactionBuyFragment : BaseTransactionFragment() {
    
    override fun provideQueryConfig(): TransactionHistoryViewModel.QueryConfig {
        // Passes null as the second argument, where the receive tab passes 2.
        return TransactionHistoryViewModel.QueryConfig(
            TransactionHistoryViewModel.TransactionQueryType.BUY,
            null
        )
    }
    
    override fun createItemProvider(): TransactionBuyItemProvider {
        return TransactionBuyItemProvider { transaction ->
            openOrderDetail(transaction)
        }
    }
    
    override fun filterTransactions(transactions: List<TransactionModel>): List<TransactionModel> {
        // The match is exact and case-sensitive, so "Buy" or "BUY" would be filtered out.
        return transactions.filter { it.data.txType == "buy" }
    }
    
    override fun getMockData(): List<TransactionModel> {
        return MockTransactionData.getBuyTransactions()
    }
    
    override fun createVeiledProvider(): VeiledProvider<ItemTransactionBuyBinding> {
        // An anonymous subclass with no overrides, so it uses only VeiledProvider's defaults.
        return object : VeiledProvider<ItemTransactionBuyBinding>() {}
    }
    
    override fun getVeilLayoutRes(): Int {
        return R.layout.item_transaction_buy
    }
    
    private fun openOrderDetail(transaction: TransactionModel) {
        val txHash = transaction.data.txHash
        // An empty hash gives nothing to look up, so the click is ignored.
        if (txHash.isNotEmpty()) {
            OrderDetailActivity.start(requireContext(), txHash)
        }
    }
}
