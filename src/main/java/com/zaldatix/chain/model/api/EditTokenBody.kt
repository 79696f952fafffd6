/*
 * Request body pairing a wallet address with the token ID to edit.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class EditTokenBody(
    val walletNo:String,//钱包地址
    val tokenId : String, //代币ID

)
