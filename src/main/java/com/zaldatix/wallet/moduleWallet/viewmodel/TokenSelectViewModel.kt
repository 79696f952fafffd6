/*
 * Builds a list of selectable tokens from the wallet's chain data, attaches balances and prices,
 * filters it by rules and publishes it by chain or keyword. loadTokens turns the system tokens of
 * each known chain into Token objects in tokens. setTokensBalance writes balance data into those
 * objects, keeps the ones that pass dataFilter and stores them, sorted, in addedTokens.
 * loadTokensByChain and searchTokensByKeyword read only addedTokens and post the result to
 * _selectedTokensLiveData, so they show nothing new until setTokensBalance has run. A heartbeat
 * coroutine calls loadCurWalletBalance again at a fixed interval.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Coin
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.WalletBalance
import com.dz.database.bean.ChainBean
import com.dz.http.R
import com.braravel.base.BaseApplication
import com.braravel.base.BaseViewModel
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule.MatchType
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule.TokenFilterField
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.braravel.utils.logE
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TokenSelectViewModel : BaseViewModel() {

    companion object {
        /**
         * Only the heartbeat and loadCurWalletBalance logs use this tag; the other log calls pass
         * their own tag or none.
         */
        private const val TAG = "WalletHomeViewModel"
    }

    // 数据过滤器
    var dataFilters: List<TokenFilterRule>? = null

    // 数据过滤方法
    fun dataFilter(token: Token): Boolean {
        // 如果没有过滤器，默认所有token都通过
        if (dataFilters.isNullOrEmpty()) {
            // With a null or empty rule list, every token passes.
            return true
        }

        // The result is the AND of all ALL rules combined with the OR of all ANY rules. For
        // example, with [ALL symbol=X, ANY chain=A, ANY chain=B] a token must have symbol X and be
        // on chain A or B.
        var hasAnyRules = false
        var anyRuleMatched = false

        dataFilters?.forEach { rule ->
            when (rule.matchType) {
                MatchType.ALL -> {
                    // ALL规则：所有规则都必须满足
                    if (!matchesRule(rule, token)) {
                        // Returns at once and skips any later rules, ANY rules included.
                        return false
                    }
                }
                MatchType.ANY -> {
                    // ANY规则：至少一个规则满足就通过
                    hasAnyRules = true
                    if (matchesRule(rule, token)) {
                        anyRuleMatched = true
                    }
                }
            }
        }

        // 存在ANY规则时需至少一个满足，否则默认通过
        if (hasAnyRules) {
            // When ANY rules exist and none matched, the token is rejected even if every ALL rule
            // passed.
            return anyRuleMatched
        }
        return true
    }

    /**
     * 检查单个规则是否匹配
     */
    private fun matchesRule(rule: TokenFilterRule, token: Token): Boolean {
        // 检查规则中的字段是否匹配
        val fieldResults = rule.field.map { (field, value, operator) ->
            // 获取实际值
            val actualValue = when (field) {
                // This when has no else branch, so each new TokenFilterField entry needs its own
                // branch here. The balance and symbol read here are the values setTokensBalance
                // has just written.
                TokenFilterField.COIN_BALANCE -> token.coin.balance
                TokenFilterField.COIN_SYMBOL -> token.coin.symbol
                // A rule with an empty field list maps to an empty list, and all() on it is true,
                // so that rule matches every token.
                TokenFilterField.CHAIN_CHAIN -> token.chain.chain
            }

            // 比较值
            rule.compare(actualValue, operator, value)
        }

        // matchType joins rules (see TokenFilterRule); the fields of one rule all have to match.
        return fieldResults.all { it }
    }

    /**
     * This is the unfiltered candidate set that loadTokens builds and that setTokensBalance reads
     * by default. Tokens that are equal by Token equality are kept only once.
     */
    private val tokens = mutableSetOf<Token>()
    private var balanceHeartbeatJob: Job? = null
    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private val heartbeatIntervalMs = 5 * 60 * 1000L // 5分钟间隔
    val currentWalletName = WalletManager.getInstance().curWalletNameFlow.asLiveData()

    /**
     * Holds a copy of the latest chainsFlow emission and serves as loadTokens' default input. It
     * stays empty until the first emission arrives.
     */
    private val chainBeans: MutableList<ChainBean> = mutableListOf()

    /**
     * mutableSetOf keeps insertion order, so the price and balance order set by setTokensBalance
     * survives the filter and toList calls below.
     */
    internal val addedTokens = mutableSetOf<Token>()

    // 可变LiveData，仅在内部修改
    internal val _selectedTokensLiveData = ResultMutableLiveData<List<Token>>()

    val selectedTokensLiveData: LiveData<Result<List<Token>>>
        get() = _selectedTokensLiveData

    /**
     * Each assignment republishes the list for the new chain right away. Null means all chains.
     */
    var curChain: Chain? = null
        set(value) {
            field = value
            loadTokensByChain(field)
        }

    val curWalletBalanceLiveData = WalletManager.getInstance().curWalletBalanceFlow.asLiveData()

    init {
        // The collection runs for the whole life of the ViewModel. Each emission replaces the list
        // contents rather than appending to them.
        viewModelScope.launch {
            WalletManager.getInstance().chainsFlow.collect {
                chainBeans.clear()
                chainBeans.addAll(it)
            }
        }
    }


    /**
     * resetHeartbeat restarts the interval so an automatic refresh does not follow soon after a
     * manual one. The heartbeat passes false, because restarting here would cancel the loop that
     * made the call.
     */
    fun loadCurWalletBalance(currency: String = CurrencyUtils.getCurrency(), resetHeartbeat: Boolean = true) {
        logD(this, "loadCurWalletBalance() called with: currency = $currency", TAG)
        
        // 重置心跳计时器
        if (resetHeartbeat) {
            startBalanceHeartbeat()
        }
        
        viewModelScope.launch {
            // The returned balances are only logged. This method does not pass them to
            // setTokensBalance, and failures are logged, not published.
            val kResult = runCatching {
                WalletManager.getInstance().getCurWalletBalances(BaseApplication.instance)
            }
            if (kResult.isSuccess) {
                logD(this, "loadWalletBalance: success ${kResult.getOrNull()}")
            }
            kResult.onFailure {
                logE(this, "loadWalletBalance: failure ${it.message.toString()}")
            }

        }
    }

    fun loadTokens(walletName: String, chains: List<ChainBean> = chainBeans) {


        viewModelScope.launch {
            // The set is rebuilt from scratch on every call. Neither loadTokens nor
            // setTokensBalance posts to the LiveData, so the caller must still call
            // loadTokensByChain.
            tokens.clear()
            logD(this, "loadTokens: chains: ${chains}", "TokenSelectViewModel")
            for (item in chains) {
                logD(this, "loadTokens: item: ${item}", "TokenSelectViewModel")
                // Chain beans whose chain value fromValue does not resolve are skipped. Only
                // tokens marked system are used.
                Chain
                    .fromValue(item.chain)?.let { chain ->
                        item.tokens.filter { it.system }.forEach {
                            // If building a token or looking up its address throws, that token is
                            // dropped without a log, and the others continue.
                            runCatching {
                                tokens.add(
                                    Token(
                                        chain,
                                        Coin(
                                            it.name,
                                            it.hot,
                                            it.icon ?: "",
                                            it.contractAddress,
                                            WalletManager
                                                .getInstance()
                                                .getAddress(
                                                    Utils.getApp(),
                                                    walletName,
                                                    chain
                                                ),
                                            it.protocol,
                                            it.symbol,
                                            it.decimal,
                                            it.tokenId,
                                            it.tokenType,
                                        )
                                    )
                                )
                            }
                        }
                    }
            }
            // Balances are applied only if the balance LiveData already holds a value. Otherwise
            // addedTokens stays as it was.
            if (curWalletBalanceLiveData.value != null) {
                logD(this, "loadTokens: setTokensBalance", "WalletHomeViewModel")
                setTokensBalance(curWalletBalanceLiveData.value!!)
            }
        }
    }

    fun loadTokensByChain(chain: Chain? = curChain) {

        viewModelScope.launch {
            val flowToUpdate = _selectedTokensLiveData
            runCatching {
                // A null chain returns every token in addedTokens. A non-null chain keeps only the
                // tokens whose chain equals it.
                val filteredTokens = if (chain == null) {
                    addedTokens.toList()
                } else {
                    addedTokens.filter { it.chain == chain }
                }
                filteredTokens
            }.onSuccess {
                // postValue delivers on the main thread. If several posts happen before delivery,
                // only the last one is seen.
                flowToUpdate.postValue(Result.Success(it))
            }.onFailure {
                // NetworkException becomes Failure, with its code and its message or the generic
                // network-error string. Any other throwable becomes Exception.
                flowToUpdate.postValue(
                    if (it is NetworkException) {
                        Result.Failure(it.code, it.message ?: Utils.getApp().getString(R.string.net_error))
                    } else {
                        Result.Exception(it)
                    }
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopBalanceHeartbeat()
    }

    fun searchTokensByKeyword(keyword: String, chain: Chain? = curChain) {
        viewModelScope.launch {
            // An empty keyword shows the plain chain list, which loadTokensByChain posts from its
            // own coroutine.
            if (keyword.isEmpty()) {
                loadTokensByChain(chain)
                return@launch
            }
            val flowToUpdate = _selectedTokensLiveData
            runCatching {
                // Only coin.name is searched, not the symbol. Because the filter already requires
                // a match, only weights 3 and 2 occur. For keyword "usd", "USD" gets 3 and "USDT"
                // gets 2. The sort is stable, so tokens with equal weight keep addedTokens' price
                // and balance order.
                val filteredTokens = addedTokens
                    .filter { chain == null || it.chain == chain }  // 第一级过滤：链
                    .filter { token ->
                        token.coin.name.contains(keyword, ignoreCase = true)
                    }  // 第二级过滤：关键词
                    .sortedByDescending { token ->
                        when {
                            // 1. 优先：代币名称完全匹配 (最高权重)
                            token.coin.name.equals(keyword, ignoreCase = true) -> 3

                            // 2. 次重：代币名称包含关键词
                            token.coin.name.contains(keyword, ignoreCase = true) -> 2

                            // 3. 兜底：其他
                            else -> 1
                        }
                    }
                filteredTokens
            }.onSuccess {
                flowToUpdate.postValue(Result.Success(it))
            }.onFailure {
                flowToUpdate.postValue(
                    if (it is NetworkException) {
                        Result.Failure(it.code, it.message ?: Utils.getApp().getString(R.string.net_error))
                    } else {
                        Result.Exception(it)
                    }
                )
            }
        }
    }


    /**
     * The Coin objects inside tokens are changed in place. A token with no matching balance entry
     * is left out of addedTokens. currency is only logged.
     */
    fun setTokensBalance(
        balance: WalletBalance,
        tokens: Set<Token> = this.tokens,
        currency: String = CurrencyUtils.getCurrency()
    ) {
        logD(this, "setTokensBalance() called with: balance = $balance, tokens = $tokens, currency = $currency")

        val newAddedTokens = mutableListOf<Token>() // 使用临时列表收集数据
        var totalProcessedTokenBalances = 0
        balance.addresses.forEach { chainBalance ->
            totalProcessedTokenBalances += chainBalance.tokenBalance.size

            chainBalance.tokenBalance.forEach { tokenBalance ->
                val token = tokens.firstOrNull {
                    it.chain.isSame(chainBalance.chain) && tokenBalance.tokenId == it.coin.tokenId
                }

                token?.let { tk ->
                    tk.coin.balance = tokenBalance.amount
                    tk.coin.price = tokenBalance.currentPrice
                    tk.coin.benchPrice = tokenBalance.benchPrice
                    // For example, a current price of 1.10 and a bench price of 1.00 give a
                    // priceChange of 0.10.
                    tk.coin.priceChange = tokenBalance.currentPrice - tokenBalance.benchPrice
                    tk.coin.ratChange = tokenBalance.currentRate - tokenBalance.benchRate
                    tk.coin.currentRate = tokenBalance.currentRate
                    tk.coin.benchRate = tokenBalance.benchRate
                    tk.coin.symbol = tokenBalance.symbol
                    tk.coin.icon = tokenBalance.tokenIcon

                    // The filter runs after the fields are written, so balance and symbol rules
                    // see the new values. If two balance entries hit one token, it is added twice
                    // here, but the set below keeps one copy.
                    if (dataFilter(tk)) {
                        // 收集通过过滤的token
                        newAddedTokens.add(tk)
                    }
                }
            }
        }

        // 打印日志
        logD(this, "setTokensBalance: tokenBalance count = $totalProcessedTokenBalances")
        logD(this, "setTokensBalance: tokens count = ${tokens.size}")
        // 更新addedTokens
        addedTokens.clear()
        addedTokens.addAll(
            // price 降序，再按 balance 降序
            newAddedTokens.sortedWith(
                compareByDescending<Token> { it.coin.price }
                    .thenByDescending { it.coin.balance }
            )
        )
    }

    /**
     * 启动钱包余额心跳刷新
     * @param intervalMs 刷新间隔（毫秒），默认5分钟
     */
    fun startBalanceHeartbeat(intervalMs: Long = heartbeatIntervalMs) {
        // 停止之前的心跳任务
        stopBalanceHeartbeat()
        
        // Stopping first means at most one loop exists. The first refresh comes after a full
        // interval, not right away.
        balanceHeartbeatJob = viewModelScope.launch {
            // cancel() on the job interrupts delay, which ends the loop even though the condition
            // checks the scope rather than the job.
            while (viewModelScope.isActive) {
                delay(intervalMs)
                // resetHeartbeat = false stops this loop from cancelling and restarting itself.
                loadCurWalletBalance(resetHeartbeat = false)
            }
        }
        logD(this, "钱包余额心跳已启动，间隔: ${intervalMs}ms", TAG)
    }
    
    /**
     * 停止钱包余额心跳刷新
     */
    fun stopBalanceHeartbeat() {
        // With no running job this only clears the field and logs.
        balanceHeartbeatJob?.cancel()
        balanceHeartbeatJob = null
        logD(this, "钱包余额心跳已停止", TAG)
    }
}
