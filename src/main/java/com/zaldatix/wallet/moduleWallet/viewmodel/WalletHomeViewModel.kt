/*
 * Holds the state of the wallet home screen and turns WalletManager flows and its own loaders into
 * LiveData for the UI. The token path runs in order: loadTokens rebuilds the shared tokens set
 * from chainBeans, setTokensBalance writes balances into those tokens and publishes the matched
 * ones as the selected list, and loadTokensGroupByChain splits the set into added and not-added
 * groups by checking that selected list. Assigning curChain reloads the grouped list. A repeating
 * heartbeat job reloads the current wallet balance each interval until it is stopped or the view
 * model is cleared. Several loaders publish through postCatching, which wraps success, network
 * failure or any other error.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Coin
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.NftBean
import com.zaldatix.chain.model.api.TokenActionResult
import com.zaldatix.chain.model.api.WalletBalance
import com.zaldatix.wallet.moduleWallet.model.TagItem
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.zaldatix.wallet.moduleWallet.model.WalletTab
import com.dz.cdn.HomeIndexManager
import com.dz.database.bean.AdvertiseItemBean
import com.dz.database.bean.ChainBean
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.elronor.wgadapter.bean.IMultipleBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 钱包主页视图模型
 * 负责管理钱包首页的数据和状态，包括钱包选择、Token列表、NFT列表和余额心跳机制
 */
class WalletHomeViewModel : BaseViewModel() {

    // 当前钱包名称的 LiveData
    val currentWalletName = WalletManager.instance.curWalletNameFlow.asLiveData()

    // 广告 LiveData
    val adsLiveData: LiveData<List<AdvertiseItemBean>> =
        AdsMapFlow(WalletManager.instance.adsFlow, this).asLiveData()

    // 已选择的 Token 集合
    internal val tokens = mutableSetOf<Token>()

    // 已选择的 Token 列表的 LiveData
    val selectedTokensLiveData: LiveData<Result<List<Token>>> get() = _selectedTokensLiveData

    // 已选择的 Token 列表的 LiveData
    private val _selectedTokensLiveData = ResultMutableLiveData<List<Token>>()

    // 按链分组的 Token 列表的 LiveData
    internal val _tokensGroupLiveData = ResultMutableLiveData<List<IMultipleBean>>()
    /**
     * Read-only view that receives two shapes: loadTokensGroupByChain posts tag headers mixed with
     * tokens, while searchTokensGroupByKeyword posts only the matching tokens.
     */
    val tokensGroupLiveData: LiveData<Result<List<IMultipleBean>>> get() = _tokensGroupLiveData

    // NFT 列表的 LiveData
    private val _nftLiveData = ResultMutableLiveData<List<NftBean>>()
    /**
     * Read-only view filled by loadNfts, with a success, failure or exception result.
     */
    val nftLiveData: LiveData<Result<List<NftBean>>> get() = _nftLiveData

    // 钱包标签页列表的 LiveData
    private val _tabsLiveData = MutableLiveData<List<WalletTab>>()
    /**
     * Read-only view; loadWalletTabs posts a fixed Token then NFT order.
     */
    val tabsLiveData: LiveData<List<WalletTab>> get() = _tabsLiveData

    // 货币信息的 LiveData
    val curCurrency = CurrencyUtils.currencyFlow.asLiveData()

    // 当前钱包余额的 LiveData
    val curWalletBalanceLiveData = WalletManager.instance.curWalletBalanceFlow.asLiveData()

    // 当前钱包信息的 LiveData
    internal val _walletLiveData = MutableLiveData<Wallet?>()
    /**
     * Read-only view; loadWalletBalance posts the wallet here after that wallet's balance load
     * returns.
     */
    val walletLiveData: LiveData<Wallet?> get() = _walletLiveData

    // 钱包列表的 LiveData
    val walletsLiveData: LiveData<List<Wallet>> =
        WalletsMapFlow(WalletManager.instance.walletNamesFlow.map { it.toList() }, this).asLiveData()

    // 当前选中的链
    var curChain: Chain? = null
        set(value) {
            // The setter runs on every assignment, even of an unchanged value, so each assignment
            // reloads the grouped token list. Setting null shows tokens of all chains.
            field = value
            // 当链发生变化时，重新加载按链分组的 Token 列表
            loadTokensGroupByChain(value)
        }

    // 余额心跳任务
    private var balanceHeartbeatJob: Job? = null

    /**
     * 2 × 60 × 1000 = 120000 ms between heartbeat balance loads.
     */
    private val heartbeatIntervalMs = 2 * 60 * 1000L // 默认 2 分钟（毫秒）

    // 链信息列表
    internal val chainBeans: MutableList<ChainBean> = mutableListOf()

    /**
     * The collector runs for the life of viewModelScope. It is the only code here that fills
     * chainBeans, so loadTokens with its default argument sees whatever chains arrived last.
     */
    init {
        // 持续收集链信息
        viewModelScope.launch {
            WalletManager.instance.chainsFlow.collect { chains ->
                chainBeans.clear()
                // Clearing first makes each emission replace the list instead of adding to it.
                chainBeans.addAll(chains)
            }
        }
    }

    /**
     * 添加或移除 Token
     * @param item Token 对象
     * @return 操作结果的 LiveData
     */
    fun addOrRemoveToken(item: Token): ResultMutableLiveData<TokenActionResult> {
        // Each call creates a fresh holder, so every caller observes the result of its own add or
        // remove action only.
        val result: ResultMutableLiveData<TokenActionResult> = ResultMutableLiveData()
        viewModelScope.launch {
            // Calls the same-named top-level function, handing it the holder to fill and this view
            // model.
            addOrRemoveToken(result, this@WalletHomeViewModel, item)
        }
        return result
    }

    /**
     * 检查 Token 是否已添加
     * @param token Token 对象
     * @return 是否已添加
     */
    fun isAddedToken(token: Token): Boolean {
        // Only a Success value counts. A null, Failure or Exception value gives false, and a match
        // uses Token equality against the published list.
        return selectedTokensLiveData.value.let {
            if (it is Result.Success) it.data.contains(token) else {
                false
            }
        }
    }

    /**
     * 加载当前钱包余额
     * @param currency 货币类型
     */
    fun loadCurWalletBalance(
        currency: String = CurrencyUtils.currency,
        resetHeartbeat: Boolean = true,
    ) {
        // Logs the currency argument, but the balance load below does not receive it.
        logD("loadCurWalletBalance() called with: currency = $currency", TAG)

        // 如果开启了循环加载，开始新的心跳机制
        if (resetHeartbeat) {
            // Restarting the heartbeat here makes the next automatic load come a full interval
            // after this manual one, not sooner.
            startBalanceHeartbeat()
        }

        // 手动调用一次余额加载
        viewModelScope.launch {
            // One immediate load in addition to the heartbeat, run in a new coroutine and passed
            // that coroutine's scope.
            loadCurWalletBalance(this)
        }
    }

    /**
     * 加载 NFT 列表
     * @param walletName 钱包名称
     */
    fun loadNfts(walletName: String) {
        viewModelScope.launch {
            // Any exception from loading is caught by postCatching and posted as a result instead
            // of crashing the coroutine.
            _nftLiveData.postCatching {
                WalletManager.instance.loadNFTs(Utils.getApp(), walletName)
            }
        }
    }

    /**
     * 加载 Token 列表
     * @param walletName 钱包名称
     * @param chains 链信息列表
     */
    fun loadTokens(walletName: String, chains: List<ChainBean> = chainBeans) {
        // Defaults to chainBeans, the same list that the init collector clears and refills.
        viewModelScope.launch {
            // 加载选中的 Token
            tokens.clear()
            // The set is emptied before rebuilding, so a chain or token missing from the new list
            // disappears from every later filter.
            logD("loadTokens: chains: $chains", TAG)
            chains.forEach {
                logD("loadTokens: item: $it", TAG)
                // Chains that Chain.fromValue cannot map are skipped.
                val chain = Chain.fromValue(it.chain)
                if (chain != null) {
                    it.tokens
                        .forEach { token ->
                            runCatching {
                                // runCatching skips only the token whose construction or address
                                // lookup throws; the rest of the tokens are still added.
                                tokens.add(
                                    Token(
                                        chain,
                                        Coin(
                                            token.name,
                                            token.hot,
                                            token.icon.orEmpty(),
                                            token.contractAddress,
                                            WalletManager.instance.getAddress(
                                                Utils.getApp(),
                                                walletName,
                                                chain,
                                            ),
                                            token.protocol,
                                            token.symbol,
                                            token.decimal,
                                            token.tokenId,
                                            token.tokenType,
                                        )
                                    )
                                )
                            }
                        }
                }
            }
            // 如果已经有余额，设置 Token 余额
            curWalletBalanceLiveData.value?.let {
                // Applies an already known balance straight away so the rebuilt tokens get prices
                // without waiting for the next balance load.
                logD("loadTokens: setTokensBalance", TAG)
                setTokensBalance(it)
            }
        }
    }

    /**
     * 按链加载 Token 列表
     * @param chain 链对象
     */
    fun loadTokensGroupByChain(chain: Chain? = curChain) {
        viewModelScope.launch {
            // Example: chain null and tokens ETH, USDT and BTC with only USDT added gives [added
            // tag, USDT, hot tag, BTC, ETH], since each group keeps the symbol sort. A header
            // appears only when its group is not empty.
            _tokensGroupLiveData.postCatching {
                // 根据当前链过滤 Token 列表，并进行排序
                val sortedTokens = tokens
                    .filter { chain?.let { f -> it.chain == f } ?: true }
                    .sortedBy { it.coin.symbol }

                // 将 Token 列表分为已添加和未添加两组
                val (addedTokens, notAddedTokens) = sortedTokens.partition { isAddedToken(it) }

                // 列表构建逻辑
                mutableListOf<IMultipleBean>().apply {
                    // 添加已添加的 Token
                    if (addedTokens.isNotEmpty()) {
                        // Header row for the group of tokens found in the selected list.
                        add(TagItem("已添加代币"))
                        addAll(addedTokens)
                    }

                    // 添加未添加的 Token
                    if (notAddedTokens.isNotEmpty()) {
                        // Header row for the remaining tokens of the filtered set.
                        add(TagItem("热门代币"))
                        addAll(notAddedTokens)
                    }
                }
            }
        }
    }

    /**
     * 加载钱包标签页列表
     */
    fun loadWalletTabs() {
        // Posted instead of set, so this may be called from any thread.
        _tabsLiveData.postValue(listOf(WalletTab.Token, WalletTab.NFT))
    }

    /**
     * 加载钱包余额
     * @param wallets 钱包列表
     */
    fun loadWalletsBalance(wallets: Collection<Wallet>) {
        // Starts one independent load per wallet; each posts its own wallet when done, in whatever
        // order they finish.
        wallets.forEach {
            loadWalletBalance(it)
        }
    }

    /**
     * ViewModel 清除时停止余额心跳
     */
    override fun onCleared() {
        super.onCleared()
        // Cancels the repeating job and drops its reference when the view model goes away.
        stopBalanceHeartbeat()
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        // Asks HomeIndexManager for a refreshed home index check.
        HomeIndexManager.checkHomeIndex(isRefresh = true)
    }

    /**
     * 刷新广告 LiveData
     * @param delayMillis 延迟时间
     */
    fun refreshAdsLiveData(delayMillis: Long) {
        viewModelScope.launch {
            // Waits in a coroutine, so the caller is not blocked during the delay.
            delay(delayMillis)
            refresh()
        }
    }

    /**
     * 重命名钱包
     * @param wallet 钱包对象
     * @param newName 新名称
     * @return 重命名结果
     */
    suspend fun renameWallet(wallet: Wallet, newName: String): kotlin.Result<Unit> = kotlin.runCatching {
        // Returns kotlin.Result, not the wrapper Result used by the LiveData here, so a failure
        // reaches the caller as a failed kotlin.Result value.
        WalletManager.instance.renameWallet(oldName = wallet.name, newName = newName)
    }

    /**
     * 搜索 Token
     * @param keyword 关键字
     * @param chain 链对象
     */
    fun searchTokensGroupByKeyword(keyword: String, chain: Chain? = curChain) {
        viewModelScope.launch {
            _tokensGroupLiveData.postCatching {
                // A null symbol counts as an empty string, so it matches only an empty keyword,
                // which matches every token of the chosen chain. Example: keyword "us" matches
                // "USDT" because case is ignored.
                tokens.filter { token ->
                    (chain == null || token.chain == chain) &&
                        token.coin.symbol.orEmpty().contains(keyword, ignoreCase = true)
                }
            }
        }
    }

    /**
     * 设置当前钱包
     * @param walletName 钱包名称
     */
    fun setCurrentWallet(walletName: String) {
        // Skips the switch when the name equals the last value held by currentWalletName.
        if (walletName == currentWalletName.value) return
        viewModelScope.launch {
            WalletManager.instance.setCurrentWallet(walletName)
        }
    }

    /**
     * 设置 Token 余额
     * @param balance 钱包余额对象
     * @param tokens 已选择的 Token 集合
     * @param currency 货币类型
     */
    fun setTokensBalance(
        balance: WalletBalance,
        tokens: Set<Token> = this.tokens,
        currency: String = CurrencyUtils.currency
    ) {
        // The tokens default is the shared set that loadTokens fills, so loadTokens should have
        // run first for matches to exist.
        logD("setTokensBalance() called with: balance = $balance, tokens = $tokens, currency = $currency")
        // The published list keeps the order of balance addresses and their entries, and holds
        // only tokens that got a balance entry.
        _selectedTokensLiveData.postCatching {
            tokens
                .let { ctokens ->
                    val newSelectedTokens = mutableListOf<Token>()
                    // Counts balance entries only for the log below.
                    var tokenBalanceCount = 0
                    balance.addresses.forEach { itc ->
                        tokenBalanceCount += itc.tokenBalance.size
                        itc.tokenBalance.forEach { t ->
                            ctokens
                                .firstOrNull {
                                    // A token matches when its chain is the same as the address
                                    // entry's chain and its tokenId equals the entry's tokenId.
                                    it.chain.isSame(itc.chain) && t.tokenId == it.coin.tokenId
                                }
                                ?.apply {
                                    // Writes into the coin held by the shared token, so the token
                                    // set and the grouped list carry these values too.
                                    coin.apply {
                                        this.balance = t.amount
                                        this.price = t.currentPrice
                                        this.benchPrice = t.benchPrice
                                        // Absolute change against the bench price, e.g. current
                                        // 105 and bench 100 give 5.
                                        this.priceChange = t.currentPrice.subtract(t.benchPrice)
                                        //币价涨跌
                                        this.ratChange = t.currentRate.subtract(t.benchRate)
                                        // Rate change is computed the same way, e.g. current rate
                                        // 3 and bench rate 1 give 2.
                                        this.currentRate = t.currentRate
                                        this.benchRate = t.benchRate
                                        this.symbol = t.symbol
                                        this.icon = t.tokenIcon
                                    }
                                }?.also {
                                    newSelectedTokens.add(it)
                                }
                        }
                    }
                    logD("setTokensBalance: tokenBalance count = $tokenBalanceCount")
                    logD("setTokensBalance: tokens count = ${tokens.size}")
                    newSelectedTokens
                }
        }
    }

    /**
     * 启动余额心跳
     *
     * @param intervalMs 心跳间隔（毫秒），默认 2 分钟
     */
    fun startBalanceHeartbeat(intervalMs: Long = heartbeatIntervalMs) {
        // Cancels any earlier job first, so at most one heartbeat loop runs through this field.
        stopBalanceHeartbeat() // 停止已有任务

        balanceHeartbeatJob = viewModelScope.launch {
            // Cancelling balanceHeartbeatJob ends the loop by throwing at delay, since this
            // condition checks only the scope, not the job.
            while (viewModelScope.isActive) { // ViewModel 作用域活跃状态
                delay(intervalMs)
                // resetHeartbeat = false is needed: true would call startBalanceHeartbeat, which
                // cancels this very job and starts a new one.
                loadCurWalletBalance(resetHeartbeat = false)
            }
        }
        logD("钱包余额心跳已启动，间隔: ${intervalMs}ms", TAG)
    }

    /**
     * 停止余额心跳
     */
    fun stopBalanceHeartbeat() {
        // Safe when no job is running; the field is then null and nothing is cancelled.
        balanceHeartbeatJob?.cancel()
        balanceHeartbeatJob = null
        logD("钱包余额心跳已停止", TAG)
    }

    /**
     * 加载指定钱包的余额
     * @param wallet 钱包对象
     */
    internal fun loadWalletBalance(wallet: Wallet) {
        // Runs on the IO dispatcher, which is why the wallet is published with postValue rather
        // than by setting value directly.
        viewModelScope.launch(Dispatchers.IO) {
            loadWalletBalance(this, wallet, this@WalletHomeViewModel)
            _walletLiveData.postValue(wallet)
        }
    }

    /**
     * 执行代码块并将结果或错误发布到 LiveData
     */
    private inline fun <T> ResultMutableLiveData<T>.postCatching(block: () -> T) {
        // A NetworkException becomes Failure with its code and message, using the net_error string
        // when the message is null. Every other throwable becomes Exception. Both results are
        // posted instead of being thrown.
        runCatching { block() }
            .onSuccess { postValue(Result.Success(it)) }
            .onFailure { e ->
                val result: Result<T> = if (e is NetworkException) {
                    Result.Failure(
                        e.code,
                        e.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error)
                    )
                } else {
                    Result.Exception(e)
                }
                postValue(result)
            }
    }

    companion object {
        /**
         * Log tag for the logD calls in this class.
         */
        private const val TAG = "WalletHomeViewModel"
    }
}
