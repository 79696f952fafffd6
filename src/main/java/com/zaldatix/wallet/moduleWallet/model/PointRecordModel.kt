/*
 * Pairs a chain Transaction with its TransactionType; both fields are read-only.
 */
package com.zaldatix.wallet.moduleWallet.model

import com.zaldatix.chain.model.api.Transaction

data class PointRecordModel(
    val type: TransactionType,
    val data: Transaction,
)
