/*
 * Renders one points record as a formatted time, a type label and a signed amount.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import android.annotation.SuppressLint
import com.zaldatix.wallet.moduleWallet.databinding.ItemPointHistoryBinding
import com.zaldatix.wallet.moduleWallet.model.api.PointRecord
import com.braravel.utils.TimeUtils
import com.elronor.wgadapter.provider.DzSingleItemProvider
import java.util.Date

class PointHistoryItemProvider : DzSingleItemProvider<ItemPointHistoryBinding, PointRecord>() {
    @SuppressLint("SetTextI18n")
    override fun bind(
        binding: ItemPointHistoryBinding,
        data: PointRecord,
        position: Int
    ) {
        // The timestamp is read as epoch milliseconds and must be non-null, or !! throws.
        binding.tvTime.text = TimeUtils.getFullFormatTime(Date(data.timestamp!!))
        // Only the exact string Earn gets the earn label and a plus sign, so 50 points shows +50;
        // any other type shows the claim label and -50.
        if (data.type == "Earn") {
            binding.tvPointType.text = context.getString(R.string.point_earn)
            binding.tvAmount.text = "+${data.points}"
        } else {
            binding.tvPointType.text = context.getString(R.string.point_claim)
            binding.tvAmount.text = "-${data.points}"
        }
    }
}
