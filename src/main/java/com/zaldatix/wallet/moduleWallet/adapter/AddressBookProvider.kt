/*
 * Binds one address-book entry to a row: name, address, chain text, a risk banner shown only for
 * blacklisted entries, and the chain icon; the arrow is hidden when isSelectAddress is true.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import android.view.View

import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.ResultValue
import com.zaldatix.wallet.moduleWallet.databinding.ItemAddressBookBinding
import com.dz.database.bean.AddressBookBean
import com.braravel.base.ext.loadImage
import com.elronor.wgadapter.provider.DzSingleItemProvider

class AddressBookProvider(private val isSelectAddress: Boolean) :
    DzSingleItemProvider<ItemAddressBookBinding, AddressBookBean>() {

    override fun bind(
        binding: ItemAddressBookBinding,
        data: AddressBookBean,
        position: Int
    ) {
        binding.tvAddressName.text = data.name
        binding.tvAddress.text = data.address
        binding.tvCoinStandard.text = data.chain


        binding.llRisk.visibility = if (data.blacklist) View.VISIBLE else View.GONE
        binding.ivArrow.visibility = if (!isSelectAddress) View.VISIBLE else View.GONE

        // A resource-id icon is set directly and a string icon goes through loadImage, with null
        // replaced by an empty string; a null result leaves the image untouched.
        when (val icon = Chain.getChainIcon(data.chain)) {
            is ResultValue.IntValue -> {
                binding.ivChain.setImageResource(icon.value)
            }

            is ResultValue.StringValue -> {
                binding.ivChain.loadImage(icon.value ?: "")
            }

            null -> {}
        }


    }
}
