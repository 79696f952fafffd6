/*
 * Binds a swap token choice row with icon, symbol and chain, and passes the row's token to the
 * call lambda on tap.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.TokenBalanceVO
import com.zaldatix.wallet.moduleWallet.databinding.ItemSwapSelectTokenBinding
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.elronor.wgadapter.provider.DzSingleItemProvider

class SwapSelectTokenItemProvider(val call: (TokenBalanceVO) -> Unit) :
    DzSingleItemProvider<ItemSwapSelectTokenBinding, TokenBalanceVO>() {

    override fun bind(
        binding: ItemSwapSelectTokenBinding?,
        data: TokenBalanceVO,
        position: Int
    ) {
        if (data.tokenIcon.isNullOrEmpty()) {
            binding?.ivToken?.loadImage(R.color.translucent)
        } else {
            // A null chain is looked up as an empty string; when no chain matches, the translucent
            // colour is both placeholder and error image.
            val chain = Chain.fromValue(data.chain ?: "")
            val defaultIcon = chain?.drawableRes ?: R.color.translucent
            binding?.ivToken?.loadImage(data.tokenIcon, defaultIcon, defaultIcon)
        }
        binding?.tvName?.text = data.symbol
        binding?.tvCoinAddress?.text = data.chain
        // Tapping anywhere on the row sends this item.
        binding?.root?.setOnSafeClickListener {
            call(data)
        }
    }
}
