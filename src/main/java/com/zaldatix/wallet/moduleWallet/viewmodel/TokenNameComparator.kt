/*
 * Orders tokens alphabetically by coin name without regard to case, by comparing lowercased copies
 * of the names.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.model.Token

class TokenNameComparator : Comparator<Token> {
    override fun compare(o1: Token, o2: Token): Int {
        val o1Name = o1.coin.name.lowercase()
        val o2Name = o2.coin.name.lowercase()
        return compareValues(o1Name, o2Name)
    }
}
