package com.zaldatix.chain.model

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 波场转账所需的交易数据
 */
@Keep
data class TronTransactionData(
    override val from: String,
    override val to: String,
    override val amount: String,
    val feeLimit: String? = null, // 手续费上限
    override val memo: String = "",
    override val id: String = "",
    override val chain: Chain = Chain.TRON,
    override val tokenContract: String, // 代币合约地址
    override val feePrice: BigDecimal? = null,
    val transactionType: String = "deposit",
    val toTokenAddress: String? = null,
    val method: String? = null,
    val arguments: String? = null,
    val approvalAddress: String? = null,
    val toAddress: String? = null
) : TransactionData
