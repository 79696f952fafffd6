/*
 * Holds the token catalogue for a swap token search screen and answers chain-tab, search and list
 * requests by posting results to effect. The init block takes one snapshot of the latest chain
 * list and wallet balance from WalletManager's replay caches, so this instance does not see later
 * emissions. A token counts as usable only when WalletManager can produce an address for its
 * chain. getChainTabList fills the tab list that fetchTokenListByChain later reads for its size,
 * so the tabs should be built first. Until then the tab list is empty and the hot list is always
 * filtered by address.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.TokenBalanceActionVO
import com.zaldatix.chain.model.TokenBalanceVO
import com.zaldatix.chain.model.toTokenBalanceActionVO
import com.zaldatix.chain.model.toTokenBalanceVO
import com.zaldatix.wallet.moduleWallet.model.ChainTabVO
import com.braravel.base.BaseViewModel
import com.braravel.livedatabus.livedata.SingleLiveEvent

class SwapSelectSearchVM : BaseViewModel() {

    /**
     * Carries every result of the search and list requests, since none of them returns a value.
     */
    val effect = SingleLiveEvent<SwapSelectSearchEffect>()

    private val _chainTabList = ArrayList<ChainTabVO>()


    private val _tokenList = ArrayList<TokenBalanceActionVO>()

    /**
     * Subset of _tokenList flagged hot, in the same order; it backs the lists shown before any
     * search.
     */
    private val _hotTokenList = ArrayList<TokenBalanceActionVO>()
    private val currentWalletTokenList = ArrayList<TokenBalanceVO>()

    init {
        WalletManager.getInstance().getChainsFlow().replayCache.lastOrNull()?.forEach { chain ->
            _tokenList.addAll(chain.tokens.map { it.toTokenBalanceActionVO(chain) }.filter {
                // Drops tokens whose chain string is null or not recognised by Chain.fromValue.
                Chain.fromValue(it.chain ?: "") != null
            })
        }

        _tokenList.forEach {
            if (it.hot) {
                _hotTokenList.add(it)
            }
        }

        // Addresses whose token balance is null or empty add nothing.
        WalletManager.getInstance().curWalletBalanceFlow.replayCache.lastOrNull()?.addresses?.forEach { address ->
            if (!address.tokenBalance.isNullOrEmpty()) {
                currentWalletTokenList.addAll(address.tokenBalance.map { it.toTokenBalanceVO(address) })
            }
        }
    }


    /**
     * Keeps a token only when its chain resolves and getAddress for that chain returns without
     * throwing. Any exception drops just that token instead of failing the whole list.
     */
    private fun filterByGetAddress(tokenList: List<TokenBalanceActionVO>): List<TokenBalanceActionVO> {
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

    fun findInCurrentWallet(vo: TokenBalanceActionVO?): TokenBalanceVO? {
        // Matches on contract address and chain. A null vo matches the first wallet token whose
        // contractAddress and chain are null.
        return currentWalletTokenList.find { it.contractAddress == vo?.contractAddress && it.chain == vo?.chain }
    }

    fun getChainTabList(): List<ChainTabVO> {
        _chainTabList.clear()

        val addChainList = mutableListOf<String>()
        WalletManager.getInstance().getChainsFlow().replayCache.lastOrNull()?.forEach { chain ->
            kotlin.runCatching {
                val toChain = Chain.fromValue(chain.chain)
                toChain?.let { chain ->
                    WalletManager.getInstance().getAddress(chain = chain)
                    addChainList.add(chain.simpleName)
                }
            }
        }

        // "All" is always first and preselected, even when no chain has an address.
        _chainTabList.add(0, ChainTabVO("All", true))

        // Example: with chains A, B and C and addresses only for A and B, the tabs are All, A, B,
        // C, named by each chain's raw chain string. With an address only for A, the tabs are All
        // plus A's simpleName.
        if (addChainList.size > 1) {
            WalletManager.getInstance().getChainsFlow().replayCache.lastOrNull()?.forEach {
                _chainTabList.add(ChainTabVO(it.chain, false))
            }
        } else {
            addChainList.forEach {
                _chainTabList.add(ChainTabVO(it, false))
            }
        }

        return _chainTabList
    }

    fun searchByInput(selectType: String?, selectChain: String?, input: String) {
        val searchTokenList = mutableListOf<TokenBalanceActionVO>()
        filterByGetAddress(_tokenList).forEach {
            // Case-insensitive substring match on the symbol, so an empty input matches every
            // usable token.
            val match = it.symbol.lowercase().contains(input.lowercase())
            if (!selectChain.isNullOrEmpty()) { // select chain in swap select token
                if (match && it.chain == selectChain) {
                    searchTokenList.add(it)
                }
            } else {
                if (match) {
                    searchTokenList.add(it)
                }
            }
        }
        effect.postValue(SwapSelectSearchEffect.ReplySearchTokenList(searchTokenList))
    }

    fun fetchTokenListByChain(
        selectType: String?,
        selectChain: String?,
        selectedContractAddress: String?,
        selectTab: String?
    ) {

        if (!selectChain.isNullOrEmpty()) {

            // An explicit chain skips the address check and hides the token whose contract address
            // equals selectedContractAddress.
            val finalList = _hotTokenList.filter { it.chain == selectChain && it.contractAddress != selectedContractAddress }

            effect.postValue(SwapSelectSearchEffect.ReplyTokenList(finalList.toMutableList()))
        } else {

            // A null tab or "All" falls through to the whole hot list.
            if (selectTab != null && selectTab != "All") {
                val finalList = filterByGetAddress(_hotTokenList).filter { it.chain == selectTab }
                effect.postValue(SwapSelectSearchEffect.ReplyTokenList(finalList.toMutableList()))
            } else {
                // More than two tabs means at least two chains had an address when getChainTabList
                // ran, so the hot list itself is posted unfiltered. Otherwise only tokens whose
                // chain yields an address are kept.
                if (_chainTabList.size > 2) {
                    effect.postValue(SwapSelectSearchEffect.ReplyTokenList(_hotTokenList))
                } else {
                    val finalList = filterByGetAddress(_hotTokenList)
                    effect.postValue(SwapSelectSearchEffect.ReplyTokenList(finalList))
                }
            }
        }
    }
}
