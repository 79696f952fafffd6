/*
 * Fills one pool row of the DeFi list. The adapter sends DeFi items here by matching view types,
 * and bind writes the title, description and formatted TVL and APY into the row's text views.
 */
package com.zaldatix.business.defi.adapter

import com.zaldatix.business.defi.R
import com.zaldatix.business.defi.databinding.ItemDefiBinding
import com.zaldatix.business.defi.model.DeFi
import com.braravel.base.ext.formatBigDecimal
import com.elronor.wgadapter.provider.DzItemProvider

class DeFiProvider : DzItemProvider<ItemDefiBinding, DeFi>() {
    /**
     * The DeFi class hash matches DeFi.viewType(), so the adapter routes pool rows here.
     */
    override fun getItemType(): Int = DeFi::class.java.hashCode()

    override fun bind(binding: ItemDefiBinding?, data: DeFi?, position: Int) {
        binding ?: return
        // Without a binding or an item, the row's views keep their current text.
        data ?: return
        val context = binding.root.context
        binding.tvTitle.text = data.title
        binding.tvDesc.text = data.desc
        binding.tvTvl.text = context.getString(R.string.defi_tvl_montage, data.tvl.toBigDecimal().formatBigDecimal())
        binding.tvApy.text = context.getString(R.string.defi_apy_montage, data.apy.toBigDecimal().formatBigDecimal())
    }
}
