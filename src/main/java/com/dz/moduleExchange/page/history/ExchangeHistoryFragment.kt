/*
 * Sets up the history list as a multi-type adapter on the recycler view with one item provider.
 * The list starts with no data and shows the shared empty layout until items arrive.
 */
package com.dz.moduleExchange.page.history

import CommonRes.R
import android.os.Bundle
import com.dz.moduleExchange.databinding.FragmentExchangeHistoryBinding
import com.dz.moduleExchange.page.history.adapter.ExchangeHistoryProvider
import com.braravel.base.BaseBindFragment
import com.braravel.base.BaseViewModel
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class ExchangeHistoryFragment :
    BaseBindFragment<BaseViewModel, FragmentExchangeHistoryBinding>() {
    private var adapter: DzMultiAdapter<Any>? = null
    override fun init(savedInstanceState: Bundle?) {
        adapter = DzAdapter.with(viewBind.recyclerView).addProvider(ExchangeHistoryProvider()).adapter<Any>(null).apply {
            setEmptyView(R.layout.layout_common_empty)
        }
        // Returns early when the clicked position has no item.
        adapter?.setOnItemClickListener { adapter, view, position ->
            adapter.data.getOrNull(position) ?: return@setOnItemClickListener
        }
    }

    override fun destroy() {

    }
}
