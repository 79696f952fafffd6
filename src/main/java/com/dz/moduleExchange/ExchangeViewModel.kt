/*
 * Holds the state behind a token swap screen and runs its network and on-chain steps in coroutines
 * on viewModelScope. The selected source and target tokens live in plain fields, and each change
 * is pushed to selectCoinLiveData. swapQuote fills swapQuoteData and selectSwapTokens, which
 * checkSwapApprove, swapApprove and swap then read, so a quote must succeed before those three can
 * go on. Each async operation catches its own errors and posts a Result to its LiveData: a
 * NetworkException becomes Failure with its code, and anything else becomes Exception. Exchange
 * rates are cached per symbol in a concurrent map that the UI reads through getExchangeRate.
 */
package com.dz.moduleExchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.adapter.ChainAdapterFactory
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Coin
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.chain.model.toCoin
import com.dz.moduleExchange.api.ExchangeApi
import com.dz.moduleExchange.api.data.AllowanceBody
import com.dz.moduleExchange.api.data.Rate
import com.dz.moduleExchange.api.data.RateBody
import com.dz.moduleExchange.api.data.SupportSwapBody
import com.dz.moduleExchange.api.data.SupportSwapResponse
import com.dz.moduleExchange.api.data.SwapApproveBody
import com.dz.moduleExchange.api.data.SwapBody
import com.dz.moduleExchange.api.data.SwapTokenQuoteBody
import com.dz.moduleExchange.api.data.SwapTokenQuoteResponse
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logE
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

class ExchangeViewModel : BaseViewModel() {


    /**
     * Suspends on a single rate request; the fetchAll and fetchSingle variants call this and keep
     * only the returned rate field.
     */
    suspend fun fetchExchangeRate(convertCoin: String, symbol: String = CurrencyUtils.currency): Rate {
        val response = ExchangeApi.service.fetchExchangeRate(RateBody(convertCoin, symbol))
        return response
    }

    /**
     * Cache of the last supported-swap list, paired with the source token it was fetched for, so
     * checkTokenSupportList can skip the request when the source has not changed.
     */
    var fromTokenSupportTokens: Pair<Token?, List<SupportSwapResponse>>? = null
    var selectFromToken: Token? = null
    var selectToToken: Token? = null
    /**
     * Filled by swapQuote and read by swap to look up contract addresses the server knows for the
     * chosen pair.
     */
    var selectSwapTokens: List<SupportSwapResponse>? = null
    var swapQuoteData: SwapTokenQuoteResponse? = null
    private val defaultFromCoinSymbol = "USDT"
    private val defaultToCoinSymbol = "TRX"
    /**
     * The pending debounced quote request; swapQuote cancels it before starting a new one.
     */
    private var swapQuoteJob: Job? = null


    /**
     * Concurrent because coroutines write it while getExchangeRate may read it from the UI at the
     * same time.
     */
    internal val exchangeRateMap = ConcurrentHashMap<String, BigDecimal>()

    val exchangeRateLiveData = MutableLiveData<Any>()
    val walletDataLiveData = MutableLiveData<Any>()
    val selectCoinLiveData = MutableLiveData<Pair<Token?, Token?>>()
    val swapQuoteLiveData = ResultMutableLiveData<SwapTokenQuoteResponse>()
    val checkSwapApproveLiveData = ResultMutableLiveData<Boolean>()
    val swapApproveLiveData = ResultMutableLiveData<TransactionResult?>()
    val swapLiveData = ResultMutableLiveData<TransactionResult?>()
    val fromTokenSupportLiveData = ResultMutableLiveData<List<SupportSwapResponse>>()
    /**
     * Slippage in percent; swapQuote divides it by 100, so the default 1f is sent as 0.01.
     */
    var slippage = 1f


    /**
     * Posts true when the existing allowance already covers amount, for example allowance 100
     * against amount 80, and posts false when it does not, for example allowance 50 against 80;
     * false tells the caller to run swapApprove first.
     */
    fun checkSwapApprove(amount: BigDecimal) {
        viewModelScope.launch {
            // Only TRON tokens need an allowance check
            if (selectFromToken?.chain != Chain.TRON) {
                checkSwapApproveLiveData.postValue(Result.Success(true))
                return@launch
            }
            runCatching {
                val spenderAddress = swapQuoteData?.approvalAddress
                val chain = selectFromToken?.chain?.simpleName
                val contractAddress = selectFromToken?.coin?.symbol
                // Without a prior quote, approvalAddress is null, so this throws and is posted as
                // Result.Exception.
                if (spenderAddress == null || chain.isNullOrEmpty() || contractAddress.isNullOrEmpty()) {
                    throw IllegalArgumentException(getString(CommonRes.R.string.data_error))
                }
                val response = ExchangeApi.service.getTronAllowance(AllowanceBody(spenderAddress, chain, contractAddress))
                response.amount.compareTo(amount) >= 0
            }.onSuccess {
                checkSwapApproveLiveData.postValue(Result.Success(it))
            }.onFailure {
                checkSwapApproveLiveData.postValue(
                        if (it is NetworkException) {
                            Result.Failure(it.code, it.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error))
                        } else {
                            Result.Exception(it)
                        }
                )
            }
        }
    }

    /**
     * If the cached pair's token equals the current source, the cached list is reposted without a
     * request. When both the cache and selectFromToken are null, they compare equal, the inner
     * check fails, and nothing is posted.
     */
    fun checkTokenSupportList() {
        if (fromTokenSupportTokens?.first == selectFromToken) {
            if (fromTokenSupportTokens != null) {
                fromTokenSupportLiveData.postValue(Result.Success(fromTokenSupportTokens!!.second))
            }
            return
        }
        viewModelScope.launch {
            runCatching {
                // A null selectFromToken throws here, inside runCatching, so it reaches the
                // observer as Result.Exception.
                val result = ExchangeApi.service.supportSwap(SupportSwapBody(selectFromToken!!.chain.simpleName, selectFromToken!!.coin.symbol))
                fromTokenSupportTokens = selectFromToken to result
                result
            }.onSuccess {
                fromTokenSupportLiveData.postValue(Result.Success(it))
            }.onFailure {
                fromTokenSupportLiveData.postValue(
                        if (it is NetworkException) {
                            Result.Failure(it.code, it.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error))
                        } else {
                            Result.Exception(it)
                        }
                )
            }
        }
    }


    /**
     * Fetches rates one after another. A failed symbol is skipped and keeps any earlier value in
     * the map. A single true is posted only after every symbol has been tried.
     */
    fun fetchAllExchangeRate(convertCoins: List<String>, symbol: String = CurrencyUtils.currency) {
        viewModelScope.launch {
            convertCoins.forEach { convertCoin ->
                runCatching { fetchExchangeRate(convertCoin, symbol) }.onSuccess {
                    exchangeRateMap[convertCoin] = it.rate
                }
            }
            exchangeRateLiveData.postValue(true)
        }
    }

    /**
     * Unlike fetchAllExchangeRate, this posts nothing; a success updates only the map, and a
     * failure is only logged.
     */
    fun fetchSingleExchangeRate(convertCoin: String, symbol: String = CurrencyUtils.currency) {
        viewModelScope.launch {
            runCatching {
                fetchExchangeRate(convertCoin, symbol)
            }.onSuccess {
                exchangeRateMap[convertCoin] = it.rate
            }.onFailure {
                logE("fetchSingleExchangeTate fail:" + it.message)
            }
        }
    }

    fun getExchangeRate(convertCoin: String): BigDecimal? {
        return exchangeRateMap[convertCoin]
    }

    /**
     * Takes the first wallet balance emission, collects every token symbol across all addresses,
     * and requests their rates. fetchAllExchangeRate launches its own coroutine, so
     * walletDataLiveData is posted without waiting for the rates; exchangeRateLiveData reports
     * when they are done.
     */
    fun initWalletData() {
        viewModelScope.launch {
            val wallet = WalletManager.instance.curWalletBalanceFlow.first()
            val cryptoSymbol = ArrayList<String>()
            wallet.addresses.forEach {
                cryptoSymbol.addAll(it.tokenBalance.map { it.symbol })
            }
            fetchAllExchangeRate(cryptoSymbol)
            walletDataLiveData.postValue(true)
        }
    }

    /**
     * Does nothing when there is no target token. A null source is allowed, and after the swap it
     * leaves the target null.
     */
    fun reverseToken() {
        val toToken = selectToToken ?: return
        val fromToken = selectFromToken
        selectFromToken = toToken
        selectToToken = fromToken
        selectCoinLiveData.postValue(toToken to fromToken)
    }


    fun selectDefaultCoin() {
        // Needs the balance flow to have emitted already; last() throws on an empty replay cache.
        // It returns early if the wallet has no TRON address.
        val curWallet = WalletManager.instance.curWalletBalanceFlow.replayCache.last()
        val tronBalance = curWallet.addresses.find { it.chain == Chain.TRON.simpleName } ?: return
        // Token with the highest holding value among priced tokens
        val maxToken = tronBalance.tokenBalance.filter { it.currentPrice.compareTo(BigDecimal.ZERO) != 0 }.maxByOrNull { item ->
            item.amount.multiply(item.currentRate)
        }
        val coin = tronBalance.tokenBalance.find { it.symbol == defaultFromCoinSymbol }?.toCoin(tronBalance)
        val defaultToToken = tronBalance.tokenBalance.find { it.symbol == defaultToCoinSymbol }?.toCoin(tronBalance)
        // The source falls back to the USDT balance, or to a bare USDT coin, when no priced token
        // exists or when the top token is TRX. Example: USDT 100 at rate 1 and TRX 2000 at rate
        // 0.1 give 100 and 200, so TRX wins and the source becomes USDT. The target is left as it
        // was.
        selectFromToken = if (maxToken?.symbol == null) {
            Token(Chain.TRON, coin ?: Coin(defaultFromCoinSymbol, symbol = defaultFromCoinSymbol))
        } else {
            if (maxToken.symbol == defaultToCoinSymbol) {
                Token(Chain.TRON, coin ?: Coin(defaultFromCoinSymbol, symbol = defaultFromCoinSymbol))
            } else {
                Token(Chain.TRON, maxToken.toCoin(tronBalance))
            }
        }
        selectCoinLiveData.postValue(selectFromToken to selectToToken)
    }

    /**
     * Clearing the target makes sure a target chosen for the previous source does not carry over
     * to the new one.
     */
    fun setFromToken(fromToken: Token) {
        selectFromToken = fromToken
        selectToToken = null
        selectCoinLiveData.postValue(fromToken to null)
    }

    fun setToToken(token: Token) {
        selectToToken = token
        selectCoinLiveData.postValue(selectFromToken to token)
    }

    /**
     * Needs a successful swapQuote first. The server builds the swap, and the wallet then signs
     * and broadcasts it on the source chain. The broadcast result is posted as the success value.
     */
    fun swap(amount: BigDecimal) {
        viewModelScope.launch {
            runCatching {
                val fok = selectFromToken
                val tok = selectToToken
                val quote = swapQuoteData
                if (fok == null || tok == null || quote == null) {
                    throw IllegalArgumentException(getString(CommonRes.R.string.data_error))
                }
                // Contract resolution: the address from selectSwapTokens that matches symbol and
                // network comes first, then the chain's native contract for native coins, then the
                // coin's own contract. swapQuote resolves addresses the same way, so quote and
                // swap agree.
                val fromContract = selectSwapTokens?.find { it.tokenSymbol == fok.coin.symbol && it.network == fok.chain.simpleName }
                        ?.contractAddress ?: if (fok.coin.isNativeToken) fok.chain.nativeContractAddress else fok.coin.contract
                val toContract = selectSwapTokens?.find { it.tokenSymbol == tok.coin.symbol && it.network == tok.chain.simpleName }
                        ?.contractAddress ?: if (tok.coin.isNativeToken) tok.chain.nativeContractAddress else tok.coin.contract
                val swapResponse = ExchangeApi.service.swap(SwapBody(amount, tok.chain.simpleName, toContract,
                        fok.chain.simpleName, fromContract, fok.coin.address, tok.coin.address, quote.quoteId))
                val adapter = ChainAdapterFactory.getAdapter(fok.chain)
                val currentWallet = WalletManager.instance.currentWallet
                // Branches on the chain the server reports for the source, not on the locally
                // selected token.
                when (swapResponse.srcTokenBlockchain) {
                    Chain.TRON.simpleName -> {
                        // A TRON response may carry a prebuilt raw transaction to sign. Otherwise
                        // the call is built locally from method, arguments and addresses. A null
                        // from createSwapTransaction or signTransaction throws through the
                        // non-null assertions and is posted as an Exception.
                        if (swapResponse.tronSwapResp.rawParameter.isNotEmpty()) {
                            val txTron = adapter.swapSignTransaction(WalletManager.instance.currentWallet, swapResponse.tronSwapResp.rawParameter
                                    , selectFromToken?.coin?.contract ?: "")
                            adapter.broadcastTransaction(txTron)
                        } else {
                            val data = adapter.createSwapTransaction(swapResponse.tronSwapResp.toTokenAddress, swapResponse.tronSwapResp.method,
                                    swapResponse.tronSwapResp.arguments, swapResponse.tronSwapResp.approvalAddress, swapResponse.tronSwapResp.toAddress)!!
                            val signTx = adapter.signTransaction(currentWallet, data)!!
                            adapter.broadcastTransaction(signTx)
                        }
                    }

                    Chain.SOLANA.simpleName -> {
                        val txSol = adapter.swapSignTransaction(currentWallet, swapResponse.solanaSwapResp.rawParameter
                                , selectFromToken?.coin?.contract ?: "")
                        adapter.broadcastTransaction(txSol)
                    }

                    // TON gets its own branch, but it fails with the same unsupported-chain error
                    // as any other chain.
                    Chain.TON.simpleName -> {
                        throw IllegalArgumentException(getString(CommonRes.R.string.not_supported_chain))
                    }

                    else -> throw IllegalArgumentException(getString(CommonRes.R.string.not_supported_chain))
                }
            }.onSuccess {
                swapLiveData.postValue(Result.Success(it))
            }.onFailure {
                swapLiveData.postValue(
                        if (it is NetworkException) {
                            Result.Failure(it.code, it.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error))
                        } else {
                            Result.Exception(it)
                        }
                )
            }
        }
    }

    /**
     * Needs a quote for the spender address. The server returns raw approval data, which the
     * source chain's adapter signs with the current wallet and broadcasts.
     */
    fun swapApprove(amount: BigDecimal) {
        viewModelScope.launch {
            runCatching {
                val spenderAddress = swapQuoteData?.approvalAddress
                val chain = selectFromToken?.chain?.simpleName
                val contractAddress = selectFromToken?.coin?.symbol
                if (spenderAddress == null || chain.isNullOrEmpty() || contractAddress.isNullOrEmpty()) {
                    throw IllegalArgumentException(getString(CommonRes.R.string.data_error))
                }
                val response = ExchangeApi.service.swapApprove(SwapApproveBody(amount, spenderAddress, chain, contractAddress))
                val adapter = ChainAdapterFactory.getAdapter(selectFromToken?.chain!!)
                val transaction = adapter.swapSignTransaction(WalletManager.instance.currentWallet, response.approveRaw,
                        selectFromToken?.coin?.contract ?: "")
                adapter.broadcastTransaction(transaction)
            }.onSuccess {
                swapApproveLiveData.postValue(Result.Success(it))
            }.onFailure {
                swapApproveLiveData.postValue(
                        if (it is NetworkException) {
                            Result.Failure(it.code, it.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error))
                        } else {
                            Result.Exception(it)
                        }
                )
            }
        }
    }

    /**
     * Debounced: each call cancels the pending one, so only a request left alone for one second
     * reaches the network. Cancellation during the delay happens outside runCatching and ends the
     * job quietly.
     */
    fun swapQuote(amount: BigDecimal) {
        this.swapQuoteJob?.cancel()
        this.swapQuoteJob = viewModelScope.launch {
            // Debounce: a newer quote request cancels this one during the delay
            delay(1000)
            runCatching {
                // With either token missing, this return exits the whole coroutine from inside the
                // inlined runCatching, so nothing is posted and any old quote stays in
                // swapQuoteLiveData.
                val fok = selectFromToken ?: return@launch
                val tok = selectToToken ?: return@launch
                // The list of swap tokens for both sides is refetched on every quote and stored
                // for swap to reuse.
                selectSwapTokens = ExchangeApi.service.swapToken(
                        mutableListOf(
                                SupportSwapBody(fok.chain.simpleName, fok.coin.symbol),
                                SupportSwapBody(tok.chain.simpleName, tok.coin.symbol)
                        )
                )
                val fromContract = selectSwapTokens?.find { it.tokenSymbol == fok.coin.symbol && it.network == fok.chain.simpleName }
                        ?.contractAddress ?: if (fok.coin.isNativeToken) fok.chain.nativeContractAddress else fok.coin.contract
                val toContract = selectSwapTokens?.find { it.tokenSymbol == tok.coin.symbol && it.network == tok.chain.simpleName }
                        ?.contractAddress ?: if (tok.coin.isNativeToken) tok.chain.nativeContractAddress else tok.coin.contract
                val body = SwapTokenQuoteBody(
                        fok.chain.chain,
                        fromContract,
                        amount,
                        tok.chain.chain,
                        toContract,
                        slippage / 100f
                )
                // Stored before it is posted so that checkSwapApprove, swapApprove and swap read
                // the same quote that the UI shows.
                swapQuoteData = ExchangeApi.service.swapTokenQuote(body)
                swapQuoteData!!
            }.onSuccess {
                swapQuoteLiveData.postValue(Result.Success(it))
            }.onFailure {
                swapQuoteLiveData.postValue(
                        if (it is NetworkException) {
                            Result.Failure(it.code, it.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error))
                        } else {
                            Result.Exception(it)
                        }
                )
            }
        }
    }
}
