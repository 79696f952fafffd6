/*
 * Fills an NFT row with its name, the chain's icon and short name when the chain value is
 * recognised, and its image, using a default picture as placeholder and error image.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.api.NftBean
import com.zaldatix.wallet.moduleWallet.databinding.ItemNftBinding
import com.braravel.base.ext.loadImage
import com.elronor.wgadapter.provider.DzItemProvider

class NFTProvider: DzItemProvider<ItemNftBinding, NftBean>() {
    override fun bind(binding: ItemNftBinding?, data: NftBean?, position: Int) {
        data ?: return
        binding?.tvNtfName?.text = data.name
        Chain.fromValue(data.chain)?.let {
            binding?.ivCoin?.setImageResource(it.drawableRes)
            binding?.tvName?.text = it.simpleName
        }
        binding?.ivIcon?.loadImage(data.icon?: "", R.drawable.img_default_ntf, R.drawable.img_default_ntf)
    }

    /**
     * The type key is the hash of the NftBean class, so it is the same for every NFT row.
     */
    override fun getItemType(): Int {
        return NftBean::class.java.hashCode()
    }
}
