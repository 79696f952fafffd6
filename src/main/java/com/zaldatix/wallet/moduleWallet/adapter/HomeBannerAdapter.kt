/*
 * Feeds advertisement items into a banner carousel. BannerAdapter asks onCreateHolder for a holder
 * inflated from the item layout, then hands each item to the holder's bindData through onBindView.
 * The holder loads the item's image and attaches a root click. That click goes through the
 * discover provider to a web page built from the item's jump URL, title and content.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.databinding.ItemBannerBinding
import com.dz.database.bean.AdvertiseItemBean
import com.braravel.base.ext.loadImage
import com.braravel.basearouter.IDiscoverRouterProvider
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.utils.logD
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(data: MutableList<AdvertiseItemBean>) :
    BannerAdapter<AdvertiseItemBean, HomeBannerAdapter.BannerViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToParent is false because the recycling view adds the inflated root itself.
        return BannerViewHolder(
            ItemBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(holder: BannerViewHolder, data: AdvertiseItemBean, position: Int, size: Int) {
        // Position and size go unused, since a holder needs only its item.
        holder.bindData(data)
    }

    class BannerViewHolder(private val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val defaultType = 0
        }

        fun bindData(item: AdvertiseItemBean) {
            logD("bindData: $item")
            with(binding) {
                img.loadImage(item.img, R.drawable.selector_banner,  R.drawable.selector_banner)
            }
            // setOnClickListener replaces the previous listener on each bind, so a recycled holder
            // always opens the item it currently shows.
            binding.root.setOnClickListener {
                onBannerClick(item)
            }
        }

        /**
         * Opens the item's jump URL in the in-app web page through the discover module, using the
         * root view's context. MultiClickListener kind 12 is this same click.
         */
        fun onBannerClick(item: AdvertiseItemBean) {
            logD("Banner clicked: " + item.title)
            val discoverProvider: IDiscoverRouterProvider = ModulesProviderManager.discoverProvider
            val context: Context = binding.root.context
            discoverProvider.toWebView(context, item.jumpUrl, item.title, item.content)
        }
    }

}
