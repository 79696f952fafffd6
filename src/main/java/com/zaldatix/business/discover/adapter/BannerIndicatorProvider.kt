/*
 * Renders one banner page indicator: each bind sets the selected or normal drawable on the
 * indicator image, based on the item's isSelected flag.
 */
package com.zaldatix.business.discover.adapter

import CommonRes.R
import CommonRes.databinding.ItemBannerIndicatorBinding
import com.zaldatix.business.discover.model.BannerIndicator
import com.braravel.utils.logD
import com.elronor.wgadapter.provider.DzSingleItemProvider

class BannerIndicatorProvider :
    DzSingleItemProvider<ItemBannerIndicatorBinding, BannerIndicator>() {
    var selectedPosition = 0

    override fun bind(binding: ItemBannerIndicatorBinding?, data: BannerIndicator?, position: Int) {
        logD("bind() called with: binding = $binding, data = $data, position = $position")
        // A null item or a false flag both give the normal drawable, so only an explicit true
        // shows the selected look.
        val drawableRes = if (data?.isSelected == true) {
            R.drawable.ic_banner_indicator_selected
        } else {
            R.drawable.ic_banner_indicator_normal
        }
        binding?.ivIndicator?.setImageResource(drawableRes)
    }
}
