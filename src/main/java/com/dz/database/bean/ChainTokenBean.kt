package com.dz.database.bean

import androidx.annotation.Keep

/**
 * Only hot has a default, so it can be omitted. icon alone may be null.
 */
@Keep
data class ChainTokenBean(
    //精度
    val decimal: Int,
    //是否热门
    val hot: Boolean = false,
    //币种ICON
    val icon: String?,
    //币种名称
    val name: String,
    //所属链名称
    val protocol: String,
    //币种符号
    val symbol: String,
    //是否为原链币  true=原链币,false非原链币
    val system: Boolean,
    //合约地址
    val contractAddress: String,
    val token: String,
    val tokenId: String,
    //币种类型
    val tokenType: String
)
