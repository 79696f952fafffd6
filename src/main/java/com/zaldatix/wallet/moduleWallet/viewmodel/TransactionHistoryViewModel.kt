/*
 * Pages through a wallet's transaction history from three server endpoints (send/receive, swap,
 * buy), converts each kind of record into a common Transaction wrapped in a TransactionModel, and
 * publishes the accumulated list through transactionsLiveData. getTransactions resolves the wallet
 * number, picks the page to fetch, calls the matching fetcher, then updates the paging fields and
 * hands the rows to updateTransactionList, which appends to or replaces the cached list for that
 * query key. The caller sets isRefresh before each call; it decides both the page number and
 * whether the cached list is replaced. Separately, wallets turns the wallet-name flow into
 * placeholder Wallet objects and fills in their prices in the background, posting each updated
 * wallet through walletLiveData.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.api.BuyTransaction
import com.zaldatix.chain.model.api.QueryBuyTransactionHistoryBody
import com.zaldatix.chain.model.api.QuerySendReceiveTransactionHistoryBody
import com.zaldatix.chain.model.api.QuerySwapTransactionHistoryBody
import com.zaldatix.chain.model.api.SendReceiveTransaction
import com.zaldatix.chain.model.api.SwapTransaction
import com.zaldatix.chain.model.api.Transaction
import com.zaldatix.chain.network.WalletApi
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.braravel.base.BaseViewModel
import com.braravel.utils.logD
import com.braravel.utils.logE
import java.math.BigDecimal
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TransactionHistoryViewModel : BaseViewModel() {
    /**QueryParam：
     * SEND_RECEIVE: Send-1、Receive-2
     *
     * */
    enum class TransactionQueryType {
        SEND_RECEIVE,
        SWAP,
        BUY
    }

    /**
     * A null queryTypeParam is sent to the server as 0, and txHash defaults to empty.
     */
    data class QueryConfig(
        val type: TransactionQueryType,
        val queryTypeParam: Int?,
        val txHash: String = ""
    )

    /**
     * Cache key built from the type and queryTypeParam only, so two QueryConfigs that differ only
     * in txHash read and write the same cached list.
     */
    data class QueryKey(
        val type: TransactionQueryType,
        val queryTypeParam: Int?
    )

    /**
     * Carries the key next to the list so an observer can tell which query the published list
     * belongs to.
     */
    data class TransactionsState(
        val key: QueryKey,
        val list: List<TransactionModel>
    )

    /**
     * scanAddress comes from the first returned transaction's scanAddressUrl, and is empty when
     * the page has no rows.
     */
    data class QueryResult(
        val hasRemain: Boolean,
        val scanAddress: String,
        val transactions: List<TransactionModel>
    )

    /**
     * Read when the page number is chosen, again inside the coroutine, and again in
     * updateTransactionList, so changing it while a request is in flight changes how that result
     * is merged.
     */
    var isRefresh = false
    val transactionsLiveData = MutableLiveData<TransactionsState>()
    var currentWalletName = MutableLiveData<String>()

    /**
     * Set once from WalletManager when the view model is created and not refreshed here.
     */
    val currentChain = MutableLiveData<String>().apply {
        value = WalletManager.instance.getCurChain().name
    }

    private val _walletLiveData = MutableLiveData<Wallet>()
    val walletLiveData: LiveData<Wallet>
        get() = _walletLiveData

    /**
     * Each emission of the name list builds fresh placeholders with zero amounts and launches one
     * balance load per wallet. The loads change these same Wallet objects in place after the list
     * has already been emitted.
     */
    val wallets = WalletManager.instance.walletNamesFlow.map { walletNames ->
        walletNames.map { name ->
            Wallet(
                name,
                CurrencyUtils.CurrencyWarp.getSymbol(CurrencyUtils.currency),
                "",
                "0",
                0,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO
            ).also { wallet ->
                // Load the balance of each wallet in the background and publish it once known
                viewModelScope.launch {
                    runCatching {
                        WalletManager.instance.getAllBalances(
                            name = wallet.name,
                        ).let { balanceInfo ->
                            wallet.price = balanceInfo.currentPrice
                            // Derived as current minus bench price, e.g. a current price of 105
                            // and a bench price of 100 give 5.
                            wallet.priceChange = balanceInfo.currentPrice - balanceInfo.benchPrice

                        }.also {
                            // postValue keeps only the latest pending value, so observers may see
                            // only the last of several wallets posted in quick succession.
                            _walletLiveData.postValue(wallet)
                        }
                    }.onFailure {
                        logE("loadWallets: failure ${it.message}")
                    }.onSuccess {
                        logD("loadWallets: success $it")
                    }
                }
            }
        }
    }.asLiveData()
    /**
     * Paging state for the most recent query. currentPage starts at 1, so a first call made
     * without isRefresh asks for page 2. hasNextPage is only stored here and is never checked
     * before fetching.
     */
    var scanAddress: String? = ""
    var currentPage = 1
    var hasNextPage = true

    /**
     * Holds the pages accumulated so far for each QueryKey.
     */
    private val transactionCache = mutableMapOf<QueryKey, List<TransactionModel>>()

    /**
     * Buy records have no sender, receiver or contract address, so those positions stay empty.
     */
    private fun convertBuyToTransaction(buyTransaction: BuyTransaction): Transaction {
        return Transaction(
            buyTransaction.amount,
            buyTransaction.network,
            "",
            "",
            "",
            null,
            buyTransaction.scanUrl,
            "",
            buyTransaction.status,
            buyTransaction.symbol,
            "",
            buyTransaction.tokenId,
            buyTransaction.transactionTime,
            buyTransaction.txHash,
            "buy",  // 买入交易类型
            0,    // 买入交易没有区块号
            BigDecimal.ZERO,  // 买入交易没有手续费
            buyTransaction.currency,
            buyTransaction.protocol
        )
    }

    // 将 SendReceiveTransaction 转换为 Transaction
    private fun convertSendReceiveToTransaction(sendReceiveTransaction: SendReceiveTransaction): Transaction {
        // txType is carried over because it decides SEND or RECEIVE when the query type is neither
        // 1 nor 2.
        return Transaction(
            sendReceiveTransaction.amount,
            sendReceiveTransaction.chain,
            "",
            sendReceiveTransaction.contractAddress,
            sendReceiveTransaction.fromAddress,
            null,
            sendReceiveTransaction.scanUrl,
            "",

            sendReceiveTransaction.status,
            sendReceiveTransaction.symbol,
            sendReceiveTransaction.toAddress,
            sendReceiveTransaction.tokenId,
            sendReceiveTransaction.transactionTime,
            sendReceiveTransaction.txHash,
            sendReceiveTransaction.txType,
            sendReceiveTransaction.blockNum,
            sendReceiveTransaction.fee,
            sendReceiveTransaction.mainSymbol,
            sendReceiveTransaction.protocol
        )
    }

    private fun convertSwapToTransaction(swapTransaction: SwapTransaction): Transaction {
        // The source side (fromAmount, fromNetwork, fromCoin) fills the amount, chain and symbol
        // positions, and toCoin takes the position that mainSymbol and currency take in the other
        // converters.
        return Transaction(
            swapTransaction.fromAmount,
            swapTransaction.fromNetwork,
            "",
            "",
            "",
            null,
            swapTransaction.scanUrl,
            "",

            swapTransaction.status,
            swapTransaction.fromCoin,
            swapTransaction.toAddress,
            swapTransaction.tokenId,
            swapTransaction.transactionTime,
            swapTransaction.txHash,
            "swap",
            0,
            swapTransaction.fee,
            swapTransaction.toCoin,
            swapTransaction.protocol
        )
    }


    private suspend fun getBuyTransactions(
        walletNo: String,
        chain: String,
        page: Int,
        txHash: String,
        queryType: Int,
    ): QueryResult {
        // The buy and swap endpoints also receive the chain, which the send/receive endpoint does
        // not. Each request asks for PAGE_SIZE rows of the given page.
        WalletApi.service.getBuyTransactionHistory(
            QueryBuyTransactionHistoryBody(
                walletNo,
                txHash,
                queryType,
                chain,
                page,
                PAGE_SIZE
            )
        ).run {
            return QueryResult(
                this.hasRemain, this.transactions.firstOrNull()?.scanAddressUrl ?: "",
                this.transactions.map {
                    // Every buy row is typed OTHER.
                    TransactionModel(
                        TransactionType.OTHER,
                        convertBuyToTransaction(it)
                    )
                }
            )
        }
    }

    private suspend fun getSendReceiveTransactions(
        walletNo: String,
        queryType: Int,
        page: Int,
        txHash: String,
    ): QueryResult {
        WalletApi.service.getSendReceiveTransactionHistory(
            QuerySendReceiveTransactionHistoryBody(
                walletNo,
                txHash,
                queryType,
                page,
                PAGE_SIZE
            )
        ).run {
            return QueryResult(
                this.hasRemain, this.transactions.firstOrNull()?.scanAddressUrl ?: "",
                this.transactions.map { model ->
                    val transaction = convertSendReceiveToTransaction(model)
                    TransactionModel(
                        when (queryType) {
                            SEND_QUERY_TYPE -> TransactionType.SEND
                            RECEIVE_QUERY_TYPE -> TransactionType.RECEIVE
                            else -> when (transaction.txType.equals("send", true)) {
                                true -> TransactionType.SEND
                                false -> TransactionType.RECEIVE
                            }
                        },
                        transaction
                    )
                }
            )
        }
    }

    private suspend fun getSwapTransactions(
        walletNo: String,
        chain: String,
        page: Int,
        txHash: String,
        queryType: Int,
    ): QueryResult {
        WalletApi.service.getSwapTransactionHistory(
            QuerySwapTransactionHistoryBody(
                walletNo,
                txHash,
                queryType,
                chain,
                page,
                PAGE_SIZE
            )
        ).run {
            return QueryResult(
                this.hasRemain,
                this.transactions.firstOrNull()?.scanAddressUrl ?: "",
                this.transactions.map {
                    // Every swap row is typed OTHER.
                    TransactionModel(
                        TransactionType.OTHER,
                        convertSwapToTransaction(it)
                    )
                })
        }
    }

    private fun updateTransactionList(
        queryConfig: QueryConfig,
        transactionList: List<TransactionModel>,
    ) {
        val queryKey = QueryKey(queryConfig.type, queryConfig.queryTypeParam)
        // A refresh starts from an empty list and discards the cache. Otherwise new rows are
        // appended to a copy of the cached list.
        val currentList = when {
            isRefresh -> mutableListOf<TransactionModel>()
            else -> (transactionCache[queryKey] ?: emptyList<TransactionModel>()).toMutableList()
        }

        when {
            !transactionList.isNullOrEmpty() -> {
                currentList.addAll(transactionList)
            }

            // An empty page on refresh leaves the list empty. An empty page without refresh keeps
            // the list as it is but still republishes it.
            isRefresh -> {
                currentList.clear()
            }

            else -> {}
        }

        // The mutable list is cached and an immutable copy is published, so later appends do not
        // change a list an observer already holds. Setting value requires the main thread, which
        // viewModelScope provides.
        transactionCache[queryKey] = currentList
        transactionsLiveData.value = TransactionsState(queryKey, currentList.toList())
    }

    fun getTransactions(
        context: Context,
        name: String,
        chain: String,
        queryConfig: QueryConfig = QueryConfig(TransactionQueryType.SEND_RECEIVE, null)
    ) {
        // Worked out before launching, e.g. currentPage 3 gives page 4, and any refresh gives page
        // 1.
        val nextPage = if (isRefresh) 1 else currentPage + 1

        viewModelScope.launch {
            runCatching {

                val walletNo =
                    WalletManager.instance.loadWalletByName(context, name).walletNo
                // With no wallet number, a refresh publishes an empty list for the key, while a
                // load-more call does nothing and leaves the paging fields untouched.
                if (walletNo.isEmpty()) {
                    if (isRefresh) {
                        val queryKey = QueryKey(queryConfig.type, queryConfig.queryTypeParam)
                        transactionCache[queryKey] = mutableListOf()
                        transactionsLiveData.value = TransactionsState(queryKey, emptyList())
                    }
                    return@launch
                }

                val result = when (queryConfig.type) {
                    // The chain argument is not used for send/receive queries.
                    TransactionQueryType.SEND_RECEIVE -> {
                        val queryTypeParam = queryConfig.queryTypeParam ?: 0
                        getSendReceiveTransactions(
                            walletNo,
                            queryTypeParam,
                            nextPage,
                            queryConfig.txHash
                        )
                    }

                    TransactionQueryType.SWAP -> getSwapTransactions(
                        walletNo,
                        chain,
                        nextPage,
                        queryConfig.txHash,
                        queryConfig.queryTypeParam ?: 0
                    )

                    TransactionQueryType.BUY -> getBuyTransactions(
                        walletNo,
                        chain,
                        nextPage,
                        queryConfig.txHash,
                        queryConfig.queryTypeParam ?: 0
                    )
                }

                // Paging fields change only after the fetch succeeds, so a failed request leaves
                // them as they were.
                currentPage = nextPage
                hasNextPage = result.hasRemain
                scanAddress = result.scanAddress

                updateTransactionList(queryConfig, result.transactions)
            }.onFailure {
                logE("getTransactions: failure ${it.message}")
                // currentPage equals nextPage only when the failure happened after it was set,
                // i.e. in updateTransactionList. For example, 2 became 3 and is rolled back to 2.
                if (!isRefresh && currentPage == nextPage && currentPage > 1)
                    currentPage--
                if (isRefresh) {
                    // A failed refresh empties the cached list for the key and publishes that
                    // empty list.
                    val queryKey = QueryKey(queryConfig.type, queryConfig.queryTypeParam)
                    transactionCache[queryKey] = mutableListOf()
                    transactionsLiveData.value = TransactionsState(queryKey, emptyList())
                }
            }
        }
    }


    companion object {
        /**
         * Values passed as queryTypeParam to force the row direction, matching the numbers in the
         * enum's comment.
         */
        private const val SEND_QUERY_TYPE = 1
        private const val RECEIVE_QUERY_TYPE = 2
        private const val PAGE_SIZE = 20
    }
}
