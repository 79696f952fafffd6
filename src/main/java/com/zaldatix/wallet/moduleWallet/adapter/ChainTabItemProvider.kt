/*
 * Renders chain tabs where one is highlighted with selected colors and the rest with gray text on
 * a search background. The provider keeps the selected tab in a field, taken from whichever bound
 * item has select set. Tapping an unselected tab moves that field and reports the tab through
 * callback.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R

import androidx.core.content.ContextCompat

import com.zaldatix.wallet.moduleWallet.databinding.ItemOperateChainSelectorBinding
import com.zaldatix.wallet.moduleWallet.model.ChainTabVO
import com.elronor.wgadapter.provider.DzSingleItemProvider

class ChainTabItemProvider(val callback: OnItemClickListener) :
    DzSingleItemProvider<ItemOperateChainSelectorBinding, ChainTabVO>() {
    /**
     * Set during bind from data.select and on tap; when several bound items have select set, the
     * last one bound wins.
     */
    private var selected: ChainTabVO? = null

    override fun bind(
        binding: ItemOperateChainSelectorBinding?,
        data: ChainTabVO,
        position: Int
    ) {
        if (data.select) {
            selected = data
        }
        binding?.tvContent?.text = data.chain
        if (data == selected) {
            binding?.tvContent?.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.chain_tab_selected
                )
            )
            binding?.tvContent?.shapeDrawableBuilder?.setSolidColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.token_selected_bg
                )
            )?.intoBackground()

        } else {
            binding?.tvContent?.shapeDrawableBuilder?.setSolidColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.bg_search
                )
            )?.intoBackground()
            binding?.tvContent?.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray33
                )
            )
            // A tap on the tab already held in selected returns early; otherwise the old tab's
            // select flag is cleared before selected moves and the callback fires.
            binding?.tvContent?.setOnClickListener {
                if (selected == data) {
                    return@setOnClickListener
                }
                selected?.select = false
                selected = data
                callback.onItemClick(data)
            }
        }


    }


    interface OnItemClickListener {
        fun onItemClick(data: ChainTabVO?)
    }
}
