package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.databinding.ItemBuySelectChainBinding
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO
import com.braravel.base.ext.setOnSafeClickListener
import com.elronor.wgadapter.provider.DzSingleItemProvider

class BuySelectChainProvider(private val callback: OnItemClickListener) :
    DzSingleItemProvider<ItemBuySelectChainBinding, ChainNetTabVO>() {
    /**
     * The last bound or tapped item with select set, used on click to clear the previous choice.
     */
    private var selected: ChainNetTabVO? = null

    override fun bind(
        binding: ItemBuySelectChainBinding?,
        data: ChainNetTabVO,
        position: Int
    ) {
        binding?.cbSelect?.isChecked = data.select
        // This is recorded during bind and on click, so the current choice is known once its row
        // has been bound or tapped.
        if (data.select) {
            selected = data
        }
        binding?.apply {
            ivChain.setImageResource(data.chain.drawableRes)
            tvNetwork.text = data.chain.simpleName
            tvChain.text = data.chain.chain
        }
        // Flags change before the callback, so the listener sees the new item selected and the old
        // one cleared; the checkboxes redraw only on a later bind.
        binding?.root?.setOnSafeClickListener {
            if (selected != data) {
                selected?.select = false
                data.select = true
                selected = data
            }
            callback.onItemClick(data)
        }

    }

    interface OnItemClickListener {
        fun onItemClick(data: ChainNetTabVO)
    }
}
