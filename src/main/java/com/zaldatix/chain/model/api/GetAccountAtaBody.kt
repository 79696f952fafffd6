/*
 * Request body asking about one address's associated token account for a token.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class GetAccountAtaBody(
    val address: String,
    val token: String
)
