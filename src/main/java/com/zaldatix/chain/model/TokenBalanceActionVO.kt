/*
 * Describes a token entry by chain, symbol and contract, with system and hot flags.
 */
package com.zaldatix.chain.model

/**
 * Only exist is mutable; tokenId and tokenIcon are the only nullable fields.
 */
data class TokenBalanceActionVO(

    val tokenId: String? = "",
    val chain: String = "",
    val symbol: String = "",
    val contractAddress: String = "",
    var exist: Boolean = false,
    val tokenIcon: String? = "",
    val system: Boolean = false,
    val hot: Boolean = false
)
