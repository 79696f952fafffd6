/*
 * Binds a buy-option row showing the crypto code and channel name, and on tap opens
 * BuyCryptoWebActivity with the row's address, channel currency code and channel name.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R

import com.zaldatix.wallet.moduleWallet.databinding.ItemBuySelectCryptoBinding
import com.zaldatix.wallet.moduleWallet.model.BuyChannel
import com.zaldatix.wallet.moduleWallet.model.BuyCryptoVO
import com.zaldatix.wallet.moduleWallet.ui.activity.BuyCryptoWebActivity
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.elronor.wgadapter.provider.DzSingleItemProvider

class BuySelectCryptoProvider :
    DzSingleItemProvider<ItemBuySelectCryptoBinding, BuyCryptoVO>() {

    override fun bind(
        binding: ItemBuySelectCryptoBinding?,
        data: BuyCryptoVO,
        position: Int
    ) {
        binding?.tvCrypto?.text = data.cryptoCode
        binding?.tvPayChannel?.text = data.buyChannel?.channelName
        if (data.buyChannel == BuyChannel.MOON_PAY) {
            binding?.ivPayChannel?.loadImage(R.mipmap.ic_moon_pay_channel)
        } else {
            binding?.ivPayChannel?.loadImage(R.mipmap.ic_moon_pay_channel)
        }
        // Only MOON_PAY and SIMPLE_X open the web page; any other or null channel makes the tap do
        // nothing. For the two handled channels, address must be non-null, since the !! throws
        // otherwise.
        binding?.root?.setOnSafeClickListener {
            if (data.buyChannel == BuyChannel.MOON_PAY) {
                // The channel name is taken from the enum constant rather than from data, so it
                // always matches the branch taken.
                BuyCryptoWebActivity.start(
                    it.context,
                    data.address!!,
                    data.channelCurrencyCode,
                    BuyChannel.MOON_PAY.channelName
                )
            } else {
                if (data.buyChannel == BuyChannel.SIMPLE_X) {
                    BuyCryptoWebActivity.start(
                        it.context,
                        data.address!!,
                        data.channelCurrencyCode,
                        BuyChannel.SIMPLE_X.channelName
                    )
                }
            }
        }


    }
}
