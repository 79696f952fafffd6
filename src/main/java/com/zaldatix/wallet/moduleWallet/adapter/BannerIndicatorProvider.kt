/*
 * Draws one banner page dot: the selected drawable when data.isSelected is true, and the normal
 * drawable otherwise, including when data is null.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import CommonRes.databinding.ItemBannerIndicatorBinding

import com.zaldatix.wallet.moduleWallet.model.BannerIndicator
import com.braravel.utils.logD
import com.elronor.wgadapter.provider.DzSingleItemProvider

class BannerIndicatorProvider : DzSingleItemProvider<ItemBannerIndicatorBinding, BannerIndicator>() {
    override fun bind(
        binding: ItemBannerIndicatorBinding?,
        data: BannerIndicator?,
        position: Int
    ) {
        // Logs each bind with its binding, data and position for debugging; nothing else depends
        // on this output.
        logD("bind() called with: binding = $binding, data = $data, position = $position")
        val resId = if (data?.isSelected == true) R.drawable.ic_banner_indicator_selected else R.drawable.ic_banner_indicator_normal
          binding?.ivIndicator?.setImageResource(resId)

    }
    var selectedPosition = 0
}
