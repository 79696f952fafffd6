/*
 * Two effects for swap token selection, one carrying search results and one carrying a token list,
 * both wrapping TokenBalanceActionVO items.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.model.TokenBalanceActionVO

sealed class SwapSelectSearchEffect {
    data class ReplySearchTokenList(val list: List<TokenBalanceActionVO>) : SwapSelectSearchEffect()
    data class ReplyTokenList(val list: List<TokenBalanceActionVO>) : SwapSelectSearchEffect()
}
