/*
 * Fills a dapp list row with the item's name, description and icon. It shows the delete button,
 * the favorite button or neither, depending on the list key passed to the constructor.
 */
package com.zaldatix.business.discover.adapter

import android.view.View
import com.zaldatix.business.discover.R
import com.zaldatix.business.discover.databinding.ItemDiscoverDappBinding
import com.zaldatix.business.discover.model.Dapp
import com.braravel.base.ext.loadImageCenterInside
import com.elronor.wgadapter.provider.DzItemProvider

class DappProvider(myItem: String) : DzItemProvider<ItemDiscoverDappBinding, Dapp>() {
    /**
     * Uses the Dapp class hash, the same value Dapp.viewType() returns for every Dapp.
     */
    override fun getItemType(): Int = Dapp::class.java.hashCode()

    val myItem: String

    init {
        this.myItem = myItem
    }

    override fun bind(binding: ItemDiscoverDappBinding?, data: Dapp?, position: Int) {
        binding ?: return
        binding.tvName.text = data?.name
        binding.tvDesc.text = data?.content
        // Passes an empty string when the item or its icon is null.
        binding.icon.loadImageCenterInside(
            data?.icon ?: "",
            R.drawable.ic_email,
            R.drawable.ic_email
        )

        // "my_history" shows only delete, "my_favorites" only favorite, and any other key hides
        // both. Every branch sets both views, so a reused row never keeps a stale button.
        if (myItem == "my_history") {
            binding.ivDelete.visibility = View.VISIBLE
            binding.ivFavorite.visibility = View.GONE
        } else if (myItem == "my_favorites") {
            binding.ivDelete.visibility = View.GONE
            binding.ivFavorite.visibility = View.VISIBLE
        } else {
            binding.ivDelete.visibility = View.GONE
            binding.ivFavorite.visibility = View.GONE
        }
    }

}
