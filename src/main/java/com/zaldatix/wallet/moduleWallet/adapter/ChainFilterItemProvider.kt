/*
 * Renders a chain filter row with an avatar, a name and a checkbox reflecting selected, and
 * supports a partial rebind that touches only the checkbox.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.databinding.ItemChainFilterBinding
import com.zaldatix.wallet.moduleWallet.model.ChainModel
import com.braravel.base.ext.loadImage
import com.elronor.wgadapter.provider.DzSingleItemProvider

class ChainFilterItemProvider : DzSingleItemProvider<ItemChainFilterBinding, ChainModel>() {
    override fun bind(binding: ItemChainFilterBinding, data: ChainModel, position: Int) {
        binding.sivChainAvatar.loadImage(data.icon)
        binding.tvChainName.text = data.name
        binding.cbChainSelect.isChecked = data.selected
    }

    override fun bind(
        binding: ItemChainFilterBinding,
        data: ChainModel,
        position: Int,
        payloads: List<*>
    ) {
        // Only the last payload is compared; when it is ITEM_CHANGE_CHECK the checkbox is
        // refreshed from data.selected, and any other payload leaves the row as it is.
        if (payloads.last() == ITEM_CHANGE_CHECK) {
            binding.cbChainSelect.isChecked = data.selected
        }
    }

    companion object {
        const val ITEM_CHANGE_CHECK = "ITEM_CHANGE_CHECK"
    }


}
