/*
 * Renders one chain's address row (chain icon, chain name, address) in a multi-type list keyed by
 * the AddressItem class hash, which keeps it apart from the TAGItem rows of AddressTagProvider; a
 * null binding or null data skips the row.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.databinding.ItemChainAddressBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.CopyAddressViewModel
import com.elronor.wgadapter.provider.DzItemProvider

class ChainAddressProvider :
    DzItemProvider<ItemChainAddressBinding, CopyAddressViewModel.AddressItem>() {

    override fun getItemType(): Int {
        return CopyAddressViewModel.AddressItem::class.java.hashCode()
    }

    override fun bind(
        binding: ItemChainAddressBinding?,
        data: CopyAddressViewModel.AddressItem?,
        position: Int
    ) {
        data ?: return
        binding ?: return
        binding.ivIcon.setImageResource(data.chain.drawableRes)
        binding.tvName.setText(data.chain.name)
        binding.tvAddress.text = data.address
    }
}
