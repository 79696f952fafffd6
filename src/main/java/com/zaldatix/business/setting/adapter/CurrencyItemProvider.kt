/*
 * Binds one currency row: shows the name, ticks the checkbox from the selected flag and picks the
 * name colour by that same flag.
 */
package com.zaldatix.business.setting.adapter

import CommonRes.R
import androidx.core.content.ContextCompat
import com.zaldatix.business.setting.model.CurrencyModel
import com.zaldatix.wallet.moduleSetting.databinding.ItemCurrencyBinding
import com.elronor.wgadapter.provider.DzSingleItemProvider

class CurrencyItemProvider : DzSingleItemProvider<ItemCurrencyBinding, CurrencyModel>() {
    override fun bind(binding: ItemCurrencyBinding, data: CurrencyModel, position: Int) {
        binding.tvCurrency.text = data.name
        binding.cbCurrencySelect.isChecked = data.selected
        // Both branches set a colour, so the text never keeps a colour left over from an earlier
        // bind of the same binding.
        if (data.selected) {
            binding.tvCurrency.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        } else {
            binding.tvCurrency.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_text_main
                )
            )
        }
    }
}
