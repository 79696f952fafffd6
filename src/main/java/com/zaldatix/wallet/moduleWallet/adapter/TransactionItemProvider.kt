/*
 * Fills a transaction history row with a type label, counterparty address, signed amount and time,
 * and sends row taps to a TransactionItemClickListener. SEND rows show the recipient with a minus
 * sign. Every other type is shown as a receive, with the sender and a plus sign. NFT rows then
 * replace the amount with the symbol alone.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import android.annotation.SuppressLint
import android.view.View
import com.zaldatix.wallet.moduleWallet.databinding.ItemTransactionBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.braravel.base.ext.formatNumber
import com.braravel.utils.TimeUtils
import com.elronor.wgadapter.provider.DzSingleItemProvider
import java.util.Date

class TransactionItemProvider(private val listener: TransactionItemClickListener) : DzSingleItemProvider<ItemTransactionBinding, TransactionModel>() {
    override fun getItemViewType(): Int = TransactionModel::class.java.hashCode()

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemTransactionBinding, data: TransactionModel, position: Int) {
        // Set on every bind so a recycled row reports its current model; the tap goes through the
        // companion functions to listener.onClick.
        binding.root.setOnClickListener { v -> onRootClick(this, data, v) }
        // Only SEND takes this branch; RECEIVE, OWNER, OTHER and GAS_FEE all fall to the receive
        // branch.
        if (data.type == TransactionType.SEND) {
            binding.tvTransactionType.text = context.getString(R.string.transaction_tab_transfer)
            binding.tvTo.text = data.data.toAddress
            binding.tvAmount.text = "-${data.data.amount.formatNumber()}${data.data.symbol}"
            binding.tvAmount.setTextColor(context.getColor(R.color.text_1))
        } else {
            binding.tvTransactionType.text = context.getString(R.string.transaction_tab_receive)
            binding.tvTo.text = data.data.fromAddress
            binding.tvAmount.text = "+${data.data.amount.formatNumber()}${data.data.symbol}"
            binding.tvAmount.setTextColor(context.getColor(R.color.secondary_data_green))
        }

        // Runs after the type branch, so an NFT row keeps that branch's colour while its amount
        // text becomes just "NFT".
        if (data.data.symbol == "NFT") {
            binding.tvAmount.text = "${data.data.symbol}"
        }

        // transactionTime is read as epoch milliseconds by Date.
        binding.tvTime.text = TimeUtils.getFullFormatTime(Date(data.data.transactionTime))
    }

    companion object {
        @JvmStatic
        fun onRootClick(provider: TransactionItemProvider, model: TransactionModel, v: View) {
            dispatchClick(provider, model, v)
        }

        @JvmStatic
        private fun dispatchClick(provider: TransactionItemProvider, model: TransactionModel, v: View) {
            provider.listener.onClick(model)
        }
    }
}
