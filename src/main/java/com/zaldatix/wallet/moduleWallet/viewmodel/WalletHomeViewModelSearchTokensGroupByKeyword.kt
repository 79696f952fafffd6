/*
 * Filters the view model's tokens by keyword and optional chain, sorts the matches, and posts them
 * to the tokens-group live data as one list with a tag header before each group. An empty keyword
 * skips this and reloads the group by chain instead.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.model.TagItem
import com.elronor.wgadapter.bean.IMultipleBean

internal fun WalletHomeViewModel.searchTokensGroupByKeyword(
    keyword: String,
    chain: Chain?
) {
    val liveData = _tokensGroupLiveData
    // Any non-empty keyword, even whitespace, goes through filtering; only the empty string falls
    // back to loading by chain.
    if (keyword.isEmpty()) {
        loadTokensGroupByChain(chain)
    } else {
        liveData.postRawValue(
            tokens
                .filter { token ->
                    if (chain != null && token.chain != chain) return@filter false
                    // A token matches when its coin name or contract contains the keyword. A null
                    // chain matches every chain.
                    token.coin.name.contains(keyword, ignoreCase = true) ||
                        token.coin.contract.contains(keyword, ignoreCase = true)
                }
                .sortedWith(
                    compareBy(
                        { matchRank(keyword, it) },
                        { matchIndex(keyword, it) }
                    )
                )
                .let { tokens ->
                    // Added tokens are listed first, then the remaining (hot) tokens
                    val addedTokensMap = tokens.filter { isAddedToken(it) }
                    // Both filters keep the sorted order, so the match ranking still holds within
                    // each group.
                    val hotTokensMap = tokens.filter { !isAddedToken(it) }

                    // A group with no tokens gets no header, so a keyword with no matches posts an
                    // empty list.
                    mutableListOf<IMultipleBean>().apply {
                        if (addedTokensMap.isNotEmpty()) {
                            add(TagItem("已添加代币"))
                            addAll(addedTokensMap)
                        }
                        if (hotTokensMap.isNotEmpty()) {
                            add(TagItem("热门代币"))
                            addAll(hotTokensMap)
                        }
                    }
                }
        )
    }
}

/**
 * Secondary sort key: the keyword's position in the name, else in the contract, else
 * Int.MAX_VALUE; for keyword "us", name "USDT" (0) sorts before "BUSD" (1).
 */
private fun matchIndex(keyword: String, token: Token): Comparable<*> {
    val nameChainIndex = token.coin.name.indexOf(keyword, ignoreCase = true)
    val contractChainIndex = token.coin.contract.indexOf(keyword, ignoreCase = true)
    return when {
        nameChainIndex >= 0 -> {
            nameChainIndex
        }

        contractChainIndex >= 0 -> {
            contractChainIndex
        }

        else -> {
            Int.MAX_VALUE
        }
    }
}

/**
 * Primary sort key: 0 for a name match and 1 for a contract-only match, so name matches always
 * come before contract matches.
 */
private fun matchRank(keyword: String, token: Token): Comparable<*> {
    return when {
        token.coin.name.contains(keyword, ignoreCase = true) -> {
            0
        }

        token.coin.contract.contains(keyword, ignoreCase = true) -> {
            1
        }

        else -> {
            2
        }
    }
}
