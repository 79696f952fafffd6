/*
 * Fills a buy-record row from a TransactionModel and forwards taps on the row to an optional
 * callback. Labels come from string resources. Quantity and payment are built from the transaction
 * amount with fallback symbols, and the unit price is a fixed placeholder. Status text and colour
 * are chosen from the status string.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.zaldatix.wallet.moduleWallet.databinding.ItemTransactionBuyBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.braravel.base.ext.formatNumber
import com.braravel.utils.TimeUtils
import com.elronor.wgadapter.provider.DzSingleItemProvider
import java.util.Date

/**
 * 买币记录列表项 Provider
 */
class TransactionBuyItemProvider(
    private val onItemClick: ((TransactionModel) -> Unit)? = null,
) : DzSingleItemProvider<ItemTransactionBuyBinding, TransactionModel>() {

    /**
     * A tap runs through the root listener, onRootClick, dispatchClick and then onItemClick; with
     * no callback the tap does nothing.
     */
    companion object {
        @JvmStatic
        fun onRootClick(provider: TransactionBuyItemProvider, model: TransactionModel, view: View) {
            dispatchClick(provider, model, view)
        }

        @JvmStatic
        private fun dispatchClick(provider: TransactionBuyItemProvider, model: TransactionModel, view: View) {
            provider.onItemClick?.invoke(model)
        }
    }

    override fun getItemViewType(): Int = TransactionModel::class.java.hashCode()

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemTransactionBuyBinding, data: TransactionModel, position: Int) {
        // The listener is replaced on each bind, so a recycled row reports the model it currently
        // shows.
        binding.root.setOnClickListener { view -> onRootClick(this, data, view) }

        binding.tvBuyLabel.text = StringUtils.getString(R.string.transaction_buy)
        binding.tvBuyLabel.setTextColor(binding.tvBuyLabel.context.getColor(R.color.secondary_data_green))

        binding.tvQuantityLabel.text = StringUtils.getString(R.string.transaction_quantity)
        binding.tvUnitPriceLabel.text = StringUtils.getString(R.string.transaction_unit_price)
        binding.tvPaymentLabel.text = StringUtils.getString(R.string.transaction_payment_amount)

        // 数量：显示 数值 币种
        val quantity = data.data.amount.formatNumber()
        // An empty symbol falls back to USDT, so an amount formatted as 10 reads "10 USDT".
        val unitSymbol = data.data.symbol.ifEmpty { "USDT" }
        // 单价：占位
        val unitPrice = "--"
        // 支付：显示 数值 UNIT（主链币）
        val paymentSymbol = data.data.mainSymbol.ifEmpty { "USD" }
        // The payment line uses mainSymbol and falls back to USD when it is empty.
        val paymentAmount = data.data.amount.formatNumber()

        binding.tvQuantityValue.text = "$quantity $unitSymbol"
        binding.tvUnitPriceValue.text = unitPrice
        binding.tvPaymentValue.text = "$paymentAmount $paymentSymbol"

        // 状态映射：成功 / 失败
        val (statusText, statusColor) = when (data.data.status.lowercase()) {
            "success" -> R.string.transaction_success to R.color.secondary_data_green
            else -> R.string.transaction_failed to R.color.secondary_data_red
        }
        // The status match ignores case, so "SUCCESS" shows success in green; every other value
        // maps to failed in red.
        binding.tvBuyStatus.text = StringUtils.getString(statusText)
        binding.tvBuyStatus.setTextColor(binding.tvBuyStatus.context.getColor(statusColor))
        // 时间
        binding.tvBuyTime.text = TimeUtils.getFullFormatTime(Date(data.data.transactionTime))
    }
}
