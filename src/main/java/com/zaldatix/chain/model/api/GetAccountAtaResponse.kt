/*
 * Describes a wallet's associated token account for one token, with its balance.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Kotlin callers that leave out amount get BigDecimal.ZERO.
 */
@Keep
data class GetAccountAtaResponse(
    val address: String, //钱包地址
    val token: String, //代币合约地址
    val amount: BigDecimal = BigDecimal.ZERO,//代币数量
    val decimals: Long, //精度
    val ataAddress: String, //关联账户地址
    val ataFlag: Boolean, //是否有关联账户
    val program: String //tokenProgramId
)
