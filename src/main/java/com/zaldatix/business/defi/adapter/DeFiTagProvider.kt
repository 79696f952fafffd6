/*
 * Shows a DeFiTag section header: its view type matches DeFiTag.viewType(), and bind puts the
 * title into the header's text view.
 */
package com.zaldatix.business.defi.adapter

import com.zaldatix.business.defi.databinding.ItemDefiTagBinding
import com.zaldatix.business.defi.model.DeFiTag
import com.elronor.wgadapter.provider.DzItemProvider

class DeFiTagProvider : DzItemProvider<ItemDefiTagBinding, DeFiTag>() {
    override fun getItemType(): Int = DeFiTag::class.java.hashCode()

    override fun bind(binding: ItemDefiTagBinding?, data: DeFiTag?, position: Int) {
        binding ?: return
        // A null item clears the text.
        binding.tvTitle.text = data?.title
    }
}
