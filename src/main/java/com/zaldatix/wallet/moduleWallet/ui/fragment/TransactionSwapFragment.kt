/*
 * Configures the swap tab of the transaction history. It supplies a swap row provider whose taps
 * do nothing, the swap layout for the loading veil, mock swap data, a filter that keeps only swap
 * records, and a SWAP query config. Each piece is an override handed to BaseTransactionFragment,
 * and the class holds no state of its own.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.TransactionSwapItemProvider
import com.zaldatix.wallet.moduleWallet.data.MockTransactionData
import com.zaldatix.wallet.moduleWallet.databinding.ItemTransactionSwapBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.skydoves.androidveil.VeiledProvider

class TransactionSwapFragment : BaseTransactionFragment() {
        
    /**
     * The loading placeholder reuses the real swap row layout instead of a separate veil layout.
     */
    override fun getVeilLayoutRes(): Int = R.layout.item_transaction_swap
    
    override fun createItemProvider(): TransactionSwapItemProvider {
        // Swap items have no click action
        return TransactionSwapItemProvider { handleTransaction(it) }
    }
    
    override fun createVeiledProvider(): VeiledProvider<ItemTransactionSwapBinding> {
        return object : VeiledProvider<ItemTransactionSwapBinding>() {
           
        }
    }

    companion object {
        /** A tapped swap row: swap items have no click action. */
        @JvmStatic
        fun handleTransaction(transaction: TransactionModel) {}
    }
    
    override fun getMockData(): List<TransactionModel> {
        return MockTransactionData.getSwapTransactions()
    }
    
    override fun filterTransactions(transactions: List<TransactionModel>): List<TransactionModel> {
        // The match is on the raw txType string and is case-sensitive, so a record whose txType is
        // "Swap" or null is dropped.
        return transactions.filter { it.data.txType == "swap" }
    }


    override fun provideQueryConfig(): TransactionHistoryViewModel.QueryConfig {
        return TransactionHistoryViewModel.QueryConfig(TransactionHistoryViewModel.TransactionQueryType.SWAP, null)
    }
}
