/*
 * Binds a currency choice row with code, name and flag image, showing the check mark only when
 * isSelected is true; GONE rather than INVISIBLE removes the mark's space from the layout.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import android.view.View

import com.zaldatix.wallet.moduleWallet.databinding.ItemCurrencySelectBinding
import com.zaldatix.wallet.moduleWallet.model.CurrencyItem
import com.elronor.wgadapter.provider.DzSingleItemProvider

class CurrencySelectItemProvider : DzSingleItemProvider<ItemCurrencySelectBinding, CurrencyItem>() {
    override fun bind(
        binding: ItemCurrencySelectBinding,
        data: CurrencyItem,
        position: Int
    ) {
        binding.tvCurrencyCode.text = data.code
        binding.tvCurrencyName.text = data.name
        binding.ivFlag.setImageResource(data.flagIcon)
        binding.ivCheck.visibility = if (data.isSelected) View.VISIBLE else View.GONE
    }
}
