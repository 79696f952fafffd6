/*
 * Binds one row of a single-choice chain list. Each bind copies the row's select flag into its
 * checkbox and remembers that row if it is selected. A click moves selection from the remembered
 * row to the clicked one, then reports it to the callback. The remembered row is one field on the
 * provider, shared by every row it binds.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.databinding.ItemImportChooseChainBinding
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO
import com.braravel.base.ext.setOnSafeClickListener
import com.elronor.wgadapter.provider.DzSingleItemProvider

/**
 * 导入选择链
 */
class ImportChooseChainProvider(private val callback: OnItemClickListener) :
    DzSingleItemProvider<ItemImportChooseChainBinding, ChainNetTabVO>() {

    private var selectedChain : ChainNetTabVO? = null

    override fun bind(binding: ItemImportChooseChainBinding?, data: ChainNetTabVO, position: Int) {
        binding?.cbSelect?.isChecked = data.select
        if (data.select) {
            this.selectedChain = data
        }
        binding?.apply {
            ivChain.setImageResource(data.chain.drawableRes)
            tvChain.text = data.chain.chain
        }
        binding?.root?.setOnSafeClickListener {
            // Tapping the row already remembered as selected does nothing and does not notify the
            // callback.
            if (this.selectedChain == data) return@setOnSafeClickListener
            this.selectedChain?.select = false
            data.select = true
            this.selectedChain = data
            callback.onItemClick(data)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(data: ChainNetTabVO)
    }

}
