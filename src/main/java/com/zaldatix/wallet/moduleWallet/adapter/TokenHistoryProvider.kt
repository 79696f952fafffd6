/*
 * Fills one token-history row from a TransactionModel, choosing the address, icon, label, signed
 * amount and colour by transaction type. The time is always written from the transaction
 * timestamp. The type branch then decides which address is shown: the recipient for SEND, and the
 * sender for RECEIVE and OWNER, each passed through WalletManager's display formatting. OTHER and
 * GAS_FEE rows clear every field except the time.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import android.annotation.SuppressLint
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.databinding.ItemTokenHistoryBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.braravel.base.ext.formatNumber
import com.braravel.utils.TimeUtils
import com.braravel.utils.logD
import com.elronor.wgadapter.provider.DzItemProvider
import java.util.Date

class TokenHistoryProvider : DzItemProvider<ItemTokenHistoryBinding, TransactionModel>() {
    /**
     * The view-type key is the hash code of the model class, so this provider is matched to
     * TransactionModel rows.
     */
    override fun getItemType(): Int = TransactionModel::class.java.hashCode()

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemTokenHistoryBinding?, data: TransactionModel?, position: Int) {
        logD("bind() called with: binding = $binding, data = $data, position = $position")
        // Without a binding there is nothing to fill; a null data leaves the row's views as they
        // already were.
        if (binding == null) return
        data?.let {
            // transactionTime goes straight into Date, so it is read as epoch milliseconds.
            binding.tvTime.text = TimeUtils.getFullFormatTime(Date(it.data.transactionTime))

            when (it.type) {
                TransactionType.SEND -> {
                    binding.tvAddress.text = WalletManager.getInstance().getDisplayAddress(it.data.toAddress)
                    binding.ivAction.setImageResource(R.drawable.svg_send_history)
                    binding.tvAction.setText(CommonRes.R.string.text_transfer)
                    // The minus sign and symbol are joined without a space, e.g. an amount
                    // formatted as 5 with symbol USDT reads "-5USDT".
                    binding.tvAmount.text = "-${it.data.amount.formatNumber()}${it.data.symbol}"
                    binding.tvAmount.setTextColor(binding.tvAmount.context.getColor(CommonRes.R.color.text_1))
                }

                TransactionType.RECEIVE -> {
                    binding.tvAddress.text = WalletManager.getInstance().getDisplayAddress(it.data.fromAddress)
                    binding.ivAction.setImageResource(R.drawable.svg_receive_history)
                    binding.tvAction.setText(CommonRes.R.string.receive)
                    binding.tvAmount.text = "+${it.data.amount.formatNumber()}${it.data.symbol}"
                    binding.tvAmount.setTextColor(binding.tvAmount.context.getColor(CommonRes.R.color.secondary_data_green))
                }

                // OWNER rows reuse the transfer icon and label but show the sender address and a
                // fixed amount of minus zero, e.g. "-0USDT".
                TransactionType.OWNER -> {
                    binding.tvAddress.text = WalletManager.getInstance().getDisplayAddress(it.data.fromAddress)
                    binding.ivAction.setImageResource(R.drawable.svg_send_history)
                    binding.tvAction.setText(CommonRes.R.string.text_transfer)
                    binding.tvAmount.text = "-0${it.data.symbol}"
                    binding.tvAmount.setTextColor(binding.tvAmount.context.getColor(CommonRes.R.color.text_1))
                }

                // Clearing the address, icon, label and amount keeps a reused row from showing
                // values left over from an earlier binding.
                TransactionType.OTHER,TransactionType.GAS_FEE -> {
                    // 其他类型只显示时间
                    binding.tvAddress.text = ""
                    binding.ivAction.setImageDrawable(null)
                    binding.tvAction.text = ""
                    binding.tvAmount.text = ""
                }
            }
        }
    }
}
