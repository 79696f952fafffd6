/*
 * Binds a search result into the dapp row layout, showing its title and content. Both action
 * buttons are always hidden, and the item type is the SearchResult class hash.
 */
package com.zaldatix.business.discover.adapter

import android.view.View
import com.zaldatix.business.discover.databinding.ItemDiscoverDappBinding
import com.zaldatix.business.discover.model.api.SearchResult
import com.elronor.wgadapter.provider.DzItemProvider

class SearchResultProvider : DzItemProvider<ItemDiscoverDappBinding, SearchResult>() {
    override fun getItemType(): Int = SearchResult::class.java.hashCode()

    override fun bind(binding: ItemDiscoverDappBinding?, data: SearchResult?, position: Int) {
        binding ?: return
        binding.tvName.text = data?.title
        binding.tvDesc.text = data?.content
        binding.ivFavorite.visibility = View.GONE
        binding.ivDelete.visibility = View.GONE
    }
}
