/*
 * Request body asking for a token's allowance for an approval address on a chain.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep

@Keep
data class AllowanceBody(
    val approvalAddress: String,
    val chainType: String,
    val token: String,
)
