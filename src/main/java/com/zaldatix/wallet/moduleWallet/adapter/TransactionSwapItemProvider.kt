/*
 * Renders one swap transaction row: the spent amount with a minus sign, a converted amount with a
 * plus sign, a status label and a formatted time. Clicks forward the whole TransactionModel. The
 * converted figure is not read from the model but computed here from a fixed multiplier chosen by
 * the source symbol.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import android.annotation.SuppressLint
import com.blankj.utilcode.util.StringUtils
import com.zaldatix.wallet.moduleWallet.databinding.ItemTransactionSwapBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.braravel.base.ext.formatNumber
import com.braravel.utils.TimeUtils
import com.elronor.wgadapter.provider.DzSingleItemProvider
import java.util.Date

class TransactionSwapItemProvider(
    private val itemClickListener: ((TransactionModel) -> Unit)? = null
) : DzSingleItemProvider<ItemTransactionSwapBinding, TransactionModel>() {


    /**
     * The view type is the hash code of the TransactionModel class, so every TransactionModel row
     * maps to this one type.
     */
    override fun getItemViewType(): Int = TransactionModel::class.java.hashCode()

    @SuppressLint("SetTextI18n")
    override fun bind(
        binding: ItemTransactionSwapBinding,
        data: TransactionModel,
        position: Int
    ) {

        // Each click passes the bound model to the listener, and nothing happens when no listener
        // was given.
        binding.root.setOnClickListener {
            itemClickListener?.invoke(data)
        }

        // Exchange label
        binding.tvSwapLabel.text = StringUtils.getString(R.string.transaction_swap_exchange)
        binding.tvConvertLabel.text = StringUtils.getString(R.string.transaction_swap_convert_to)

        // Exchange amount (from)
        binding.tvSwapAmount.text = "-${data.data.amount.formatNumber()} ${data.data.symbol}"
        binding.tvSwapAmount.setTextColor(binding.tvSwapAmount.context.getColor(R.color.text_1))

        // Convert amount (to) - fixed exchange rate
        val exchangeRate = when (data.data.symbol) {
            "USDT" -> 2.88  // USDT to TRX rate
            "TRX" -> 0.15   // TRX to USDT rate
            else -> 1.0
        }
        // For 10 USDT this is 10 × 2.88 = 28.8 and for 10 TRX it is 1.5, while any other symbol
        // keeps its amount unchanged.
        val convertAmount = data.data.amount.toDouble() * exchangeRate
        // Only a USDT source becomes TRX; TRX and every other symbol are shown as USDT.
        val convertSymbol = if (data.data.symbol == "USDT") "TRX" else "USDT"
        // Five decimals turn 28.8 into "+28.80000 TRX".
        binding.tvConvertAmount.text = "+${"%.5f".format(convertAmount)} $convertSymbol"
        binding.tvConvertAmount.setTextColor(binding.tvConvertAmount.context.getColor(R.color.text_1))

        // Status
        binding.tvSwapStatus.text = when (data.data.status) {
            "success" -> StringUtils.getString(R.string.transaction_status_completed)
            "failed" -> StringUtils.getString(R.string.transaction_status_cancelled)
            else -> StringUtils.getString(R.string.transaction_status_completed)
        }

        // Time
        binding.tvSwapTime.text = TimeUtils.getFullFormatTime(Date(data.data.transactionTime))
    }
}
