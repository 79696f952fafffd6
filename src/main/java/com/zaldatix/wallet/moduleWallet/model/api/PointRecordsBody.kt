/*
 * Carries one lastId, serialized by property name and kept intact by @Keep.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import androidx.annotation.Keep

@Keep
data class PointRecordsBody(
    val lastId: Long
)
