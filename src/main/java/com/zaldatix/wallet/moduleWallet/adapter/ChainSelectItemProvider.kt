/*
 * Lists chains for picking one: each row shows an icon and a name, marks the row whose chain
 * equals currentChain as selected, and passes the tapped Chain to call.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R

import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.databinding.ItemSelectChainBinding
import com.elronor.wgadapter.provider.DzSingleItemProvider

class ChainSelectItemProvider(
    var currentChain: String? = null,
    val call: (Chain) -> Unit
) : DzSingleItemProvider<ItemSelectChainBinding, Chain>() {

    override fun bind(
        binding: ItemSelectChainBinding,
        data: Chain,
        position: Int
    ) {
        binding.ivToken.setImageResource(data.drawableRes)
        binding.tvName.setText(data.chain)
        // The comparison is on the chain string; when currentChain is null, every row shows the
        // unselected mark.
        binding.ivChainSelect.setImageResource(if (currentChain == data.chain) R.mipmap.ic_chain_selected else R.mipmap.ic_chain_un_selected)
        binding.root.setOnClickListener {
            call.invoke(data)
        }
    }
}
