/*
 * Result events that the swap token selection model posts to observers.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.model.TokenBalanceVO

sealed class SwapSelectTokenEffect {
    data class ReplyTokenList(val list: List<TokenBalanceVO>) : SwapSelectTokenEffect()
}
