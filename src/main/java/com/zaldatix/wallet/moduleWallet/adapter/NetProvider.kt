/*
 * Shows a network row with the chain's icon and name; a null chain gives resource 0, which clears
 * the image, and an empty name.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.databinding.ItemNetBinding
import com.elronor.wgadapter.provider.DzSingleItemProvider

class NetProvider : DzSingleItemProvider<ItemNetBinding, Chain>() {
    override fun bind(
        binding: ItemNetBinding?,
        data: Chain?,
        position: Int
    ) {
        binding?.let {
            it.ivNetIcon.setImageResource(data?.drawableRes ?: 0)
            it.tvNetName.text = data?.chain ?: ""
        }
    }
}
