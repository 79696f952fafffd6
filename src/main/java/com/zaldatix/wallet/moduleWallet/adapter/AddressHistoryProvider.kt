/*
 * Shows one previously used address string in a row; a null binding does nothing and null data
 * sets the text to null.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.databinding.ItemAddressHistoryBinding
import com.elronor.wgadapter.provider.DzSingleItemProvider

class AddressHistoryProvider() :
    DzSingleItemProvider<ItemAddressHistoryBinding, String>() {

    override fun bind(
        binding: ItemAddressHistoryBinding?,
        data: String?,
        position: Int
    ) {
        binding?.tvAddress?.text = data
    }


}
