/*
 * Binds one mnemonic word together with its one-based position, padded to two digits.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.databinding.ItemMnemonicExhibitBinding
import com.elronor.wgadapter.provider.DzSingleItemProvider

class MnemonicExhibitItemProvider :
    DzSingleItemProvider<ItemMnemonicExhibitBinding, String>(){

    override fun bind(binding: ItemMnemonicExhibitBinding?, data: String?, position: Int) {
        var ind = (position + 1).toString()
        // Position 0 shows 01 and position 11 shows 12; numbers of three or more digits are left
        // as they are.
        if (ind.length < 2) {
            ind = "0$ind"
        }

        binding?.tvIndex?.apply {
            text = ind
        }

        binding?.tvWord?.apply {
            text = data
        }
    }
}
