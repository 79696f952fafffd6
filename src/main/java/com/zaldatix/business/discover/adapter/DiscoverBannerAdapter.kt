/*
 * Adapts a list of advertisement beans to the banner carousel. onCreateHolder inflates one banner
 * layout per page, onBindView hands that page's bean to the holder, and the holder loads the image
 * and forwards taps to onItemClick.
 */
package com.zaldatix.business.discover.adapter

import CommonRes.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.business.discover.databinding.ItemDiscoverBannerBinding
import com.dz.database.bean.AdvertiseItemBean
import com.braravel.base.ext.loadImage
import com.braravel.utils.logD
import com.youth.banner.adapter.BannerAdapter

class DiscoverBannerAdapter(data: List<AdvertiseItemBean>) :
    BannerAdapter<AdvertiseItemBean, DiscoverBannerAdapter.BannerViewHolder>(data) {

    /**
     * Read at tap time, so it may be set after the adapter is built; while it is null, taps do
     * nothing.
     */
    var onItemClick: ((AdvertiseItemBean) -> Unit)? = null

    /**
     * Holds the same list reference that was handed to BannerAdapter.
     */
    val items = data

    inner class BannerViewHolder(val binding: ItemDiscoverBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: AdvertiseItemBean) {
            logD("bindData: $item")
            // Shows the discover banner background as the placeholder while img loads.
            binding.img.loadImage(item.img, placeHolderRes = R.drawable.img_discover_banner_bg)
            // The listener captures this bean, so rebinding a reused holder replaces it with the
            // new page's bean.
            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: AdvertiseItemBean,
        position: Int,
        size: Int
    ) {
        holder.bindData(data)
    }

    /**
     * viewType is ignored because every page uses the same layout; attachToParent is false because
     * the list attaches the view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding =
            ItemDiscoverBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }
}
