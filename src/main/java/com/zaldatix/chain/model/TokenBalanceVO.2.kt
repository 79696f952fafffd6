package com.zaldatix.chain.model

import com.zaldatix.chain.model.api.ChainBalance
import com.zaldatix.chain.model.api.TokenBalanceBean
import com.dz.database.bean.ChainBean
import com.dz.database.bean.ChainTokenBean

import java.math.BigDecimal

/**
 * Only identity fields are set here, so address, amount, prices and rates take the constructor
 * defaults.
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
 * The address comes from the ChainBalance, not from the token bean.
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
        benchRate = benchRate
    )
}

/**
 * The unnamed false fills the constructor's fifth parameter by position, so reordering
 * TokenBalanceActionVO's parameters silently changes what it sets.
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
 * The trailing BigDecimal.ZERO is positional and fills the eleventh parameter, so it depends on
 * constructor order.
 */
fun TokenBalanceDTO.toSwapSelectTokenVO(): SwapSelectTokenVO {
    return SwapSelectTokenVO(
        chain = chain,
        address = address,
        amount = amount,
        benchPrice = benchPrice,
        currentPrice = currentPrice,
        symbol = symbol,
        contractAddress = contractAddress,
        tokenIcon = tokenIcon,
        benchRate = benchRate,
        currentRate = currentRate,
        BigDecimal.ZERO
    )
}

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
 * chain is filled from symbol, not from the ChainBalance. Both changes are current minus bench,
 * e.g. price 1.20 against 1.00 gives priceChange 0.20.
 */
fun TokenBalanceBean.toCoin(chain: ChainBalance): Coin {
    return Coin(
        chain = symbol,
        contractAddress = contractAddress,
        tokenIcon = tokenIcon,
        symbol = symbol,
        address = chain.address,
        amount = amount,
        currentPrice = currentPrice,
        benchPrice = benchPrice,
        priceChange = currentPrice - benchPrice,
        currentRate = currentRate,
        benchRate = benchRate,
        rateChange = currentRate - benchRate,
        tokenId = tokenId
    )
}

/**
 * An action VO carries no balance, so amount, prices and rates all start at zero, and the wallet
 * address comes from the caller.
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
