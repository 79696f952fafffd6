/*
 * Renders a TAGItem's tag text in a multi-type list, using the TAGItem class hash as its view type
 * so it stays distinct from other item classes; rows with a null binding or null data are skipped.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.databinding.ItemAddressTagBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.CopyAddressViewModel
import com.elronor.wgadapter.provider.DzItemProvider

class AddressTagProvider :
    DzItemProvider<ItemAddressTagBinding, CopyAddressViewModel.TAGItem>() {

    override fun getItemType(): Int {
        return CopyAddressViewModel.TAGItem::class.java.hashCode()
    }

    override fun bind(
        binding: ItemAddressTagBinding?,
        data: CopyAddressViewModel.TAGItem?,
        position: Int
    ) {
        data ?: return
        binding ?: return
        binding.tvAddress.text = data.tag
    }
}
