/*
 * Binds one wallet row of the transaction-history wallet filter: name, symbol followed by the
 * formatted price, icon, and a checkbox marking the wallet whose name matches the view model's
 * current wallet name. A full bind sets everything. A partial bind carrying the ITEM_CHANGE_CHECK
 * payload refreshes only the checkbox and icon, so the selection can move without redrawing the
 * texts.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import android.annotation.SuppressLint
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.databinding.ItemWalletFilterBinding
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.braravel.base.ext.formatNumber
import com.elronor.wgadapter.provider.DzItemProvider

class WalletFilterItemProvider(private val viewModel: TransactionHistoryViewModel) :
    DzItemProvider<ItemWalletFilterBinding, Wallet>() {

    companion object {
        const val ITEM_CHANGE_CHECK: String = "ITEM_CHANGE_CHECK"
    }

    override fun getItemType(): Int = Wallet::class.java.hashCode()

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemWalletFilterBinding?, data: Wallet?, position: Int) {
        binding?.apply {
            tvName.text = data?.name
            tvAmount.text = "${data?.symbol}${data?.price?.let { it.formatNumber() }}"
            // Checked state is a plain name comparison, so when both the item name and the current
            // value are null the box is checked.
            cbSelect.isChecked = data?.name == viewModel.currentWalletName.value
            data?.name?.let {
                WalletManager.getInstance().loadWalletDrawableByName(context, it).let {
                    binding.ivWalletIcon.setImageResource(it)
                }
            }
        }
    }

    override fun bind(
        binding: ItemWalletFilterBinding?,
        data: Wallet?,
        position: Int,
        payloads: List<*>
    ) {
        // Only the last payload is inspected, and any other value leaves the row untouched.
        if (payloads.last() != ITEM_CHANGE_CHECK) return
        binding?.apply {
            cbSelect.isChecked = data?.name == viewModel.currentWalletName.value
            data?.name?.let {
                WalletManager.getInstance().loadWalletDrawableByName(context, it).let {
                    binding.ivWalletIcon.setImageResource(it)
                }
            }
        }
    }

}
