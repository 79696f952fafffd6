/*
 * Request body naming one transaction by its hash and network for a detail lookup.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class QueryTransactionDetailBody(
    val hashId: String,
    val network: String
)
