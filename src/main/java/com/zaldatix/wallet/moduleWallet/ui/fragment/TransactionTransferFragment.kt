/*
 * Configures the transfer tab of the transaction history. Its rows come from
 * TransactionItemProvider, and tapping one opens TokenHistoryActivity for that transaction's hash.
 * It also supplies a dedicated veil layout, mock transfer data, a filter on TransactionType.SEND
 * and a SEND_RECEIVE query config, all as overrides of BaseTransactionFragment.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.TransactionItemClickListener
import com.zaldatix.wallet.moduleWallet.adapter.TransactionItemProvider
import com.zaldatix.wallet.moduleWallet.data.MockTransactionData
import com.zaldatix.wallet.moduleWallet.databinding.ItemTransactionBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.zaldatix.wallet.moduleWallet.ui.activity.TokenHistoryActivity
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.skydoves.androidveil.VeiledProvider

class TransactionTransferFragment : BaseTransactionFragment() {
        
    override fun getVeilLayoutRes(): Int = R.layout.item_transaction_veil
    
    override fun createItemProvider(): TransactionItemProvider {
        return TransactionItemProvider(object : TransactionItemClickListener {
            override fun onClick(data: TransactionModel) {
                // activity is null once the fragment is detached, and in that case the tap is
                // ignored instead of throwing.
                activity?.let { TokenHistoryActivity.start(it, data.data.txHash) }
            }

        })
    }
    
    override fun createVeiledProvider(): VeiledProvider<ItemTransactionBinding> {
        return object : VeiledProvider<ItemTransactionBinding>() {
           
        }
    }
    
    override fun getMockData(): List<TransactionModel> {
        return MockTransactionData.getTransferTransactions()
    }
    
    override fun filterTransactions(transactions: List<TransactionModel>): List<TransactionModel> {
        // Compares the typed TransactionType, not the txType string the swap tab uses, and removes
        // any entry whose type is not SEND.
        return transactions.filter { it.type == TransactionType.SEND }
    }

    override fun provideQueryConfig(): TransactionHistoryViewModel.QueryConfig {
        // The second argument is 1 here, while the swap tab passes null.
        return TransactionHistoryViewModel.QueryConfig(TransactionHistoryViewModel.TransactionQueryType.SEND_RECEIVE, 1)
    }
}
