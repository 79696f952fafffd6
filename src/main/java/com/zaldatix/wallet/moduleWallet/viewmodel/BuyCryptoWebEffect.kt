package com.zaldatix.wallet.moduleWallet.viewmodel

/**
 * 描述 ：BuyCryptoWebEffect
 */
sealed class BuyCryptoWebEffect {
    // 应答签名url
    data class ReplySignerUrl(val url: String?) : BuyCryptoWebEffect()
}
