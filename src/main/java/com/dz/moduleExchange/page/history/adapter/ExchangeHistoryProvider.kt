/*
 * Supplies the row layout for history entries of any data type to the history list adapter.
 */
package com.dz.moduleExchange.page.history.adapter

import com.dz.moduleExchange.databinding.ItemExchangeHistoryBinding
import com.elronor.wgadapter.provider.DzSingleItemProvider

class ExchangeHistoryProvider : DzSingleItemProvider<ItemExchangeHistoryBinding, Any>() {
    override fun bind(binding: ItemExchangeHistoryBinding, data: Any, position: Int) {

    }
}
