/*
 * Converts token records between catalog beans, balance beans and view types, each function being
 * a single constructor call with no shared state. Catalog tokens become zero-balance
 * TokenBalanceVO or TokenBalanceActionVO rows, balance beans become TokenBalanceVO or Coin, and a
 * TokenBalanceVO reaches SwapSelectTokenVO only by way of TokenBalanceDTO.
 */
package com.zaldatix.chain.model

import com.dz.database.bean.ChainBean
import com.dz.database.bean.ChainTokenBean
import com.zaldatix.chain.model.api.ChainBalance
import com.zaldatix.chain.model.api.TokenBalanceBean

import java.math.BigDecimal

/**
 * Mirrors TokenBalanceDTO, except amount is a var, so a row's balance can be replaced after it is
 * built.
 */
data class TokenBalanceVO(
    val tokenId: String? = "",
    val chain: String? = "",
    val address: String? = "",
    var amount: BigDecimal? = BigDecimal.ZERO,
    val benchPrice: BigDecimal? = BigDecimal.ZERO,
    val currentPrice: BigDecimal? = BigDecimal.ZERO,
    val symbol: String? = "",
    val contractAddress: String? = "",
    val tokenIcon: String? = "",
    val benchRate: BigDecimal = BigDecimal.ZERO,
    val currentRate: BigDecimal = BigDecimal.ZERO,
)

/**
 * Only chain, contract, icon and symbol are set, with the bean's name used as symbol; address,
 * tokenId, amount, prices and rates keep their defaults.
 */
fun ChainTokenBean.toTokenBalanceVO(chain: ChainBean): TokenBalanceVO {
    return TokenBalanceVO(
        chain = chain.chain,
        contractAddress = contractAddress,
        tokenIcon = icon,
        symbol = name
    )
}

/**
 * Copies every field; chain and the holder address come from the ChainBalance rather than the
 * token bean.
 */
fun TokenBalanceBean.toTokenBalanceVO(chain: ChainBalance): TokenBalanceVO {
    return TokenBalanceVO(
        chain = chain.chain,
        contractAddress = contractAddress,
        tokenIcon = tokenIcon,
        symbol = symbol,
        address = chain.address,
        amount = amount,
        currentPrice = currentPrice,
        benchPrice = benchPrice,
        currentRate = currentRate,
        benchRate = benchRate,
        tokenId = tokenId
    )
}

/**
 * The bare false fills the parameter declared after contractAddress; Kotlin allows it among named
 * arguments only in that exact position.
 */
fun ChainTokenBean.toTokenBalanceActionVO(chain: ChainBean): TokenBalanceActionVO {
    return TokenBalanceActionVO(
        tokenId = tokenId,
        chain = chain.chain,
        symbol = name,
        contractAddress = contractAddress,
        false,
        tokenIcon = icon,
        system = system,
        hot = hot
    )
}

/**
 * symbol is passed as token, tokenId is dropped, and the trailing bare BigDecimal.ZERO fills the
 * parameter declared after currentRate.
 */
fun TokenBalanceDTO.toSwapSelectTokenVO(): SwapSelectTokenVO {
    return SwapSelectTokenVO(
        chain = chain,
        address = address,
        amount = amount,
        benchPrice = benchPrice,
        currentPrice = currentPrice,
        token = symbol,
        contractAddress = contractAddress,
        tokenIcon = tokenIcon,
        benchRate = benchRate,
        currentRate = currentRate,
        BigDecimal.ZERO
    )
}

/**
 * Field-for-field copy that fixes the current value of the mutable amount in an immutable DTO.
 */
fun TokenBalanceVO.toTokenBalanceDTO(): TokenBalanceDTO {
    return TokenBalanceDTO(
        chain = chain,
        contractAddress = contractAddress,
        tokenIcon = tokenIcon,
        symbol = symbol,
        address = address,
        amount = amount,
        currentPrice = currentPrice,
        benchPrice = benchPrice,
        currentRate = currentRate,
        benchRate = benchRate,
        tokenId = tokenId
    )
}

/**
 * name is filled from symbol; the address comes from the ChainBalance. Both changes are current minus bench,
 * e.g. price 1.20 against 1.00 gives priceChange 0.20.
 */
fun TokenBalanceBean.toCoin(chain: ChainBalance): Coin {
    // BigDecimal subtraction keeps the larger scale, so 1.20 minus 1.0 gives 0.20, not 0.2.
    return Coin(
        name = symbol,
        contract = contractAddress,
        icon = tokenIcon,
        symbol = symbol,
        address = chain.address,
        balance = amount,
        price = currentPrice,
        benchPrice = benchPrice,
        priceChange = currentPrice - benchPrice,
        currentRate = currentRate,
        benchRate = benchRate,
        ratChange = currentRate - benchRate,
        tokenId = tokenId
    )
}

/**
 * Starts a holding for the given address with amount, prices and rates set to zero; tokenId is not
 * carried over and keeps its default.
 */
fun TokenBalanceActionVO.toTokenBalanceVO(address: String): TokenBalanceVO {
    return TokenBalanceVO(
        chain = chain,
        contractAddress = contractAddress,
        tokenIcon = tokenIcon,
        symbol = symbol,
        address = address,
        amount = BigDecimal.ZERO,
        currentPrice = BigDecimal.ZERO,
        benchPrice = BigDecimal.ZERO,
        currentRate = BigDecimal.ZERO,
        benchRate = BigDecimal.ZERO,
    )
}
