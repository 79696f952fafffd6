/*
 * Enumerates two purchase channels, each pairing a display name with a mipmap icon.
 */
package com.zaldatix.wallet.moduleWallet.model

import CommonRes.R

enum class BuyChannel(val channelName: String, val channelIcon: Int) {
    MOON_PAY("MoonPay", R.mipmap.ic_moon_pay_channel),
    SIMPLE_X("Simplex", R.mipmap.ic_moon_pay_channel)
}
