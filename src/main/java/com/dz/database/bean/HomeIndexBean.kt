/*
 * Home data with a version number; chain, dapp and carousel data are kept as plain strings.
 */
package com.dz.database.bean

import androidx.annotation.Keep

@Keep
data class HomeIndexBean(
    var version: Long,
    var baseChainInfo: String,
    var dappConfig: String,
    var advertiseCarousel: String
)
