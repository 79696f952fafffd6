/*
 * Loads a token's transaction history for the current wallet, passing 0 as the final query
 * argument. It publishes the raw history bean and turns each transaction into a TransactionModel
 * typed against the wallet's address on the token's chain. While classifying, it gathers
 * counterparty addresses into a per-chain set that is merged with the set already stored in MMKV
 * and written back. The converted list, or the error, is posted to historiesLiveData.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.TransactionHistoryBean
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.dz.data.mmkv.MMKVUtil
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import kotlinx.coroutines.launch

class TokenViewMode : BaseViewModel() {

    private val _historiesLiveData = ResultMutableLiveData<List<TransactionModel>>()

    val historiesLiveData : LiveData<Result<List<TransactionModel>>>
        get() = _historiesLiveData

    private val _transactionHistory = MutableLiveData<TransactionHistoryBean>()
    val transactionHistory: LiveData<TransactionHistoryBean> get() = _transactionHistory

    fun loadTokenDetail(token: Token) {
        viewModelScope.launch {
            // The wallet name is the latest value in the flow's replay cache, read before the
            // request inside runCatching starts.
            val currentWalletName = WalletManager.instance.curWalletNameFlow.replayCache.last()
            _historiesLiveData.runCatching {
                val chain = token.chain
                val transactionHistory = WalletManager.instance.getTransactionHistory(
                    currentWalletName,
                    chain.simpleName,
                    token.coin.tokenId,
                    0
                )
                // A null history skips publishing and persistence and yields an empty list, which
                // is still posted as Success.
                transactionHistory?.let {
                    _transactionHistory.postValue(it)
                    val transactionModels = mutableListOf<TransactionModel>()
                    val chainAddress = WalletManager.instance.getAddress(chain = chain)
                    // The key is the prefix plus the chain's simpleName, so each chain has its own
                    // set. LinkedHashSet keeps the stored order, appends new addresses at the end
                    // and ignores duplicates, and missing data starts an empty set.
                    val txAddressSet: MutableSet<String> = MMKVUtil.getDataList("${TRANSACTION_HISTORY_ADDRESS}_${chain.simpleName}", String::class.java)
                        ?.toCollection(LinkedHashSet()) ?: LinkedHashSet<String>()
                    for (transaction in it.transactions){
                        // OWNER needs sender and receiver equal to each other and to the wallet
                        // address. A self-transfer between two other addresses falls through to
                        // SEND, and its receiver is recorded.
                        val transactionType = when {
                            transaction.toAddress == transaction.fromAddress && transaction.toAddress == chainAddress -> {
                                TransactionType.OWNER
                            }
                            transaction.toAddress == chainAddress -> {
                                // For incoming transactions the sender is the counterparty saved
                                // to the set.
                                txAddressSet.add(transaction.fromAddress)
                                TransactionType.RECEIVE
                            }
                            else -> {
                                // For outgoing or unrelated transactions the receiver is the
                                // counterparty saved.
                                txAddressSet.add(transaction.toAddress)
                                TransactionType.SEND
                            }
                        }
                        transactionModels.add(TransactionModel(transactionType, transaction))
                    }
                    this@launch.logD("loadTokenDetail: ${TRANSACTION_HISTORY_ADDRESS}_${chain.simpleName} addressSet = $txAddressSet", TAG)
                    // Writes the merged set back under the same per-chain key, replacing the
                    // stored value.
                    MMKVUtil.putObject("${TRANSACTION_HISTORY_ADDRESS}_${chain.simpleName}", txAddressSet)
                    transactionModels
                } ?: emptyList()
            }.onSuccess {
                _historiesLiveData.postValue(Result.Success(it))
            }.onFailure { e ->
                _historiesLiveData.postValue(
                    if (e is NetworkException) {
                        // Same error mapping as the single-transaction load: network errors become
                        // a Failure with code and message, and everything else becomes an
                        // Exception.
                        Result.Failure(e.code, e.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error))
                    } else {
                        Result.Exception(e)
                    }
                )
            }
        }
    }

    companion object {

        /**
         * Public prefix of the MMKV key for stored counterparty addresses; the chain simpleName is
         * appended after an underscore.
         */
        const val TRANSACTION_HISTORY_ADDRESS = "TRANSACTION_HISTORY_ADDRESS"

        private const val TAG = "TokenViewMode"
    }

    data class TimeData(val realTime: String, val xAxis: String)
}
