/*
 * Shows a chain's icon, name and shortened address for a private key entry, falling back to a
 * default icon for unknown chains.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.databinding.ItemPrivateKeyBinding
import com.zaldatix.wallet.moduleWallet.model.PrivateKeyModel
import com.elronor.wgadapter.provider.DzSingleItemProvider

class PrivateKeyItemProvider :
    DzSingleItemProvider<ItemPrivateKeyBinding, PrivateKeyModel>() {

    /**
     * 格式化地址显示
     */
    private fun formatAddress(address: String): String {
        // Addresses over 12 characters keep the first and last 6 around an ellipsis, so a
        // 34-character address shows as 15 characters; 12 or fewer are shown whole.
        return if (address.length > 12) {
            "${address.take(6)}...${address.takeLast(6)}"
        } else {
            address
        }
    }

    override fun bind(
        binding: ItemPrivateKeyBinding, data: PrivateKeyModel, position: Int
    ) {
        val drawableId = Chain.fromValue(data.chain)?.drawableRes ?: R.drawable.ic_default_tron
        binding.sivAvatar.setImageResource(drawableId)
        binding.tvName.text = data.chain
        binding.tvAddress.text = formatAddress(data.address)
    }
}
