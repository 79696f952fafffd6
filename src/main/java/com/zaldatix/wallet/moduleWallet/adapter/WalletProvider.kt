/*
 * Binds a row of the wallet list: name, balance prefixed by the selected currency's symbol, a
 * backup notice for wallets not backed up, the first address the wallet can produce, the icon, and
 * a divider marking the current wallet. Wallet state comes from the shared WalletManager instance.
 * The current name is the first value in its name flow's replay cache.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import android.annotation.SuppressLint
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.databinding.ItemMyWalletBinding
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.braravel.base.ext.formatBigDecimal
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.elronor.wgadapter.provider.DzItemProvider
import CommonRes.R as CommonR

class WalletProvider : DzItemProvider<ItemMyWalletBinding, Wallet>() {
    companion object {
        private const val TAG = "WalletProvider"
    }

    override fun getItemType(): Int = Wallet::class.java.hashCode()
    private val walletManager = WalletManager.getInstance()

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemMyWalletBinding?, data: Wallet?, position: Int) {
        logD("bind() called with: binding = $binding, data = $data, position = $position")
        // A null binding or null data leaves the row as previously bound.
        binding ?: return
        data ?: return
        binding.tvName.text = data.name
        binding.tvAmount.text = "${CurrencyUtils.CurrencyWarp.getSymbol(CurrencyUtils.currency)}${data.price.formatBigDecimal()}"
        binding.tvBackup.isVisible = !walletManager.isBackedUp(data.name)
        val current = walletManager.curWalletNameFlow.replayCache.first()
        // Chains are tried in declaration order, and the first lookup that succeeds shows "chain:
        // display address" and keeps the raw address as a tag under R.id.tv_address.
        for (chain in Chain.entries) {
            binding.tvAddress.text = ""
            val r = runCatching {
                val address = WalletManager.getInstance().getAddress(binding.root.context, data.name, chain)
                binding.tvAddress.text = "${chain.chain}: ${WalletManager.getInstance().getDisplayAddress(address)}"
                binding.tvAddress.setTag(R.id.tv_address, address)
            }
            // Success shows the address and ends the loop, while a failure hides it and is logged,
            // so if every chain fails the view stays invisible with empty text.
            if (r.isSuccess) {
                binding.tvAddress.isInvisible = false
                break
            } else binding.tvAddress.isInvisible = true
            data.logE("bind: ${r.exceptionOrNull()?.message}", r.exceptionOrNull(), TAG)
        }
        // Only the current wallet gets the shape drawable; every other row gets the translucent
        // color.
        binding.viewDivider.setBackgroundResource(if (data.name == current) CommonR.drawable.shape_t_1_r_8 else CommonR.color.translucent)
        data.name.let {
            WalletManager.getInstance().loadWalletDrawableByName(context, it).let {
                binding.ivWalletIcon.setImageResource(it)
            }
        }
    }
}
