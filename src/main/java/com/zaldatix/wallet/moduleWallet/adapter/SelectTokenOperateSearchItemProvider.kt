/*
 * Binds a token search result row and hands the tapped item to the callback given at construction.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.TokenBalanceActionVO
import com.zaldatix.wallet.moduleWallet.databinding.ItemSelectTokenOperateSearchSearchBinding
import com.braravel.base.ext.loadImage
import com.elronor.wgadapter.provider.DzSingleItemProvider

class SelectTokenOperateSearchItemProvider(val callback: ItemActionCallback) :
    DzSingleItemProvider<ItemSelectTokenOperateSearchSearchBinding, TokenBalanceActionVO>() {

    override fun bind(
        binding: ItemSelectTokenOperateSearchSearchBinding?,
        data: TokenBalanceActionVO,
        position: Int
    ) {
        // Without a token icon the image gets a translucent colour; otherwise the URL is loaded
        // with the chain's icon as placeholder and error image, or the translucent colour for an
        // unknown chain.
        if (data.tokenIcon.isNullOrEmpty()) {
            binding?.ivToken?.loadImage(R.color.translucent)
        } else {
            val chain = Chain.fromValue(data.chain)
            val defaultIcon = chain?.drawableRes ?: R.color.translucent
            binding?.ivToken?.loadImage(data.tokenIcon, defaultIcon, defaultIcon)
        }
        binding?.tvName?.text = data.symbol
        binding?.tvCoinAddress?.text = data.chain


        // The click listener is set again on each bind, so it forwards the item currently shown in
        // this row.
        binding?.itemContainer?.setOnClickListener {
            handleItemClick(data)
        }
    }

    private fun handleItemClick(vo: TokenBalanceActionVO) {
        callback.onItemClick(vo)
    }

    interface ItemActionCallback {
        fun onItemClick(data: TokenBalanceActionVO)
    }
}
