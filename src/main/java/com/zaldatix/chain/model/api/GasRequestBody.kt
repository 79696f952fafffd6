/*
 * Request body for estimating gas on a transfer between two addresses.
 */
package com.zaldatix.chain.model.api

import com.google.gson.annotations.SerializedName

/**
 * Gson writes chain under the JSON key chainType, and amount is sent as text.
 */
data class GasRequestBody(
    @SerializedName("chainType")
    val chain: String, // 链类型
    @SerializedName("fromAddress")
    val fromAddress: String, // 发送者地址
    @SerializedName("toAddress")
    val toAddress: String, // 接收者地址
    @SerializedName("token")
    val token: String,// 代币标识
    @SerializedName("amount")
    val amount: String, // 转账金额（字符串格式）

)
