package com.zaldatix.chain.model.api

import androidx.annotation.Keep

/**
 * 删除钱包
 * @param walletNo String 钱包地址
 * @param currency String 代币名称
 * @constructor
 */
@Keep
data class DeleteWalletBody(
    val walletNo: String, //钱包地址
    val currency : String,//代币名称
)
