/*
 * Backs a swap token picker that lists the balances held in the current wallet, split by chain
 * tabs, and posts each list to effect. The init block snapshots the latest chain list and wallet
 * balance from WalletManager's replay caches. fetchChainTabs later rebuilds the tabs, and
 * getTokenList reads their count to decide whether to filter by address, so the output depends on
 * whether fetchChainTabs has run.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.TokenBalanceVO
import com.zaldatix.chain.model.toTokenBalanceVO
import com.zaldatix.wallet.moduleWallet.model.ChainTabVO
import com.braravel.base.BaseViewModel
import com.braravel.livedatabus.livedata.SingleLiveEvent

class SwapSelectTokenViewModel : BaseViewModel() {

    private val _chainTabList = ArrayList<ChainTabVO>()

    private val _tokenList = ArrayList<TokenBalanceVO>()

    val effect = SingleLiveEvent<SwapSelectTokenEffect>()

    init {
        // Before fetchChainTabs runs, the tabs are "All" plus every chain whose chain string
        // equals a Chain simpleName, with no address check.
        _chainTabList.add(ChainTabVO("All", true))
        WalletManager.getInstance().getChainsFlow().replayCache.lastOrNull()?.forEach {
            val toChain = Chain.entries.find { chainList ->
                chainList.simpleName == it.chain
            }
            if (toChain != null) {
                _chainTabList.add(ChainTabVO(toChain.simpleName, false))
            }
        }
        // Every address's balances are flattened into one list, each tagged with its address.
        WalletManager.getInstance().curWalletBalanceFlow.replayCache.lastOrNull()?.addresses?.forEach { address ->
            _tokenList.addAll(address.tokenBalance.map { it.toTokenBalanceVO(address) })
        }
    }

    /**
     * Keeps a token only when its chain resolves and getAddress succeeds; any exception drops that
     * token alone.
     */
    private fun filterByGetAddress(tokenList: List<TokenBalanceVO>): List<TokenBalanceVO> {
        return tokenList.mapNotNull {
            kotlin.runCatching {
                val chain = Chain.fromValue(it.chain ?: "")
                if (chain != null) {
                    WalletManager.getInstance().getAddress(chain = chain)
                    return@mapNotNull it
                }
                null
            }.getOrNull()
        }
    }

    fun fetchChainTabs(): List<ChainTabVO> {
        _chainTabList.clear()
        val chainList = mutableListOf<String>()
        WalletManager.getInstance().getChainsFlow().replayCache.lastOrNull()?.forEach { chain ->
            kotlin.runCatching {
                val toChain = Chain.fromValue(chain.chain)
                toChain?.let { chain ->
                    WalletManager.getInstance().getAddress(chain = chain)
                    chainList.add(chain.simpleName)
                }
            }
        }

        _chainTabList.add(0, ChainTabVO("All", true))

        // With two or more chains that have addresses, every chain from the flow gets a tab under
        // its raw chain string. With one or none, only those simple names follow "All".
        if (chainList.size > 1) {
            WalletManager.getInstance().getChainsFlow().replayCache.lastOrNull()?.forEach {
                _chainTabList.add(ChainTabVO(it.chain, false))
            }
        } else {
            chainList.forEach {
                _chainTabList.add(ChainTabVO(it, false))
            }
        }

        return _chainTabList
    }

    fun getTokenList(
        selectType: String?,
        selectChain: String?,
        selectTab: String?,
        selectContractAddress: String?
    ) {
        if (!selectChain.isNullOrEmpty()) {
            // An explicit chain bypasses the tabs and the address check and excludes the token
            // matching selectContractAddress.
            val finalList = _tokenList.filter { it.chain == selectChain && it.contractAddress != selectContractAddress }
            effect.postValue(SwapSelectTokenEffect.ReplyTokenList(finalList.toMutableList()))
        } else {

            if (!selectTab.isNullOrEmpty() && selectTab != "All") {
                val finalList = filterByGetAddress(_tokenList).filter { it.chain == selectTab }
                effect.postValue(SwapSelectTokenEffect.ReplyTokenList(finalList))
            } else {
                // More than two tabs means at least two chains qualified, so the internal list is
                // posted whole. Otherwise tokens whose chain yields no address are dropped.
                if (_chainTabList.size > 2) {
                    effect.postValue(SwapSelectTokenEffect.ReplyTokenList(_tokenList))
                } else {
                    val finalList = filterByGetAddress(_tokenList)
                    effect.postValue(SwapSelectTokenEffect.ReplyTokenList(finalList))
                }
            }
        }
    }
}
