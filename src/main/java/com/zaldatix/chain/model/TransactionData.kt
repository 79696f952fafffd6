/*
 * Read-only fields shared by transfers on any chain; amount is a string, and fee price may be
 * null.
 */
package com.zaldatix.chain.model

import java.math.BigDecimal

interface TransactionData {
    val id: String
    val feePrice: BigDecimal?
    val from: String
    val to: String
    val tokenContract: String
    val memo: String
    val amount: String
    val chain: Chain
}
