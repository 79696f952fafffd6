/*
 * Pairs each entry with a fixed string key, read through key.
 */
package com.dz.cdn

enum class IndexKeyEnum(val key: String) {
    Ads("advertiseCarousel"),
    Dapp("dappConfig"),
    Home("baseChainInfo"),
}
