/*
 * Fills a token-management row where a token can be added or removed, asking the view model which
 * state the row shows. Icons, name, address line, balance and price are always written. Whether
 * the token is already added then toggles the visibility of balance and price and picks the add or
 * reduce icon.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import android.annotation.SuppressLint
import android.view.View
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.databinding.ItemTokenOperationBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletHomeViewModel
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.loadImage
import com.elronor.wgadapter.provider.DzItemProvider

class TokenOperationProvider(val vm: WalletHomeViewModel) : DzItemProvider<ItemTokenOperationBinding, Token>() {
    /**
     * The view-type key is derived from the Token class.
     */
    override fun getItemType(): Int = Token::class.java.hashCode()

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemTokenOperationBinding?, data: Token?, position: Int) {
        // Nothing is written unless both the data and the binding are non-null.
        if (data != null) {
            binding?.let { binding ->
                binding.ivChain.setImageResource(data.chain.drawableRes)
                binding.ivCoin.loadImage(data.coin.icon, R.drawable.ic_default_tron, R.drawable.ic_default_tron)
                binding.tvCoinName.text = data.coin.name
                // A token with an empty contract string shows its chain name in place of a
                // contract address.
                binding.tvAddress.text = if (data.coin.contract.isEmpty()) {
                    data.chain.chain
                } else {
                    WalletManager.getInstance().getDisplayAddress(data.coin.contract)
                }
                binding.tvBalance.text = data.coin.balance.formatNumber()
                binding.tvPrice.text = "${CurrencyUtils.currencySymbol}${data.coin.price.formatBigDecimal()}"
                // Added tokens show balance, price and the reduce icon; other tokens hide both
                // texts with GONE, which frees their space, and show the add icon. The texts are
                // still set in both cases.
                if (vm.isAddedToken(data)) {
                    binding.tvBalance.visibility = View.VISIBLE
                    binding.tvPrice.visibility = View.VISIBLE
                    binding.ivOperation.setImageResource(R.drawable.svg_operation_reduce)
                } else {
                    binding.tvBalance.visibility = View.GONE
                    binding.tvPrice.visibility = View.GONE
                    binding.ivOperation.setImageResource(R.drawable.svg_operation_add)
                }
            }
        }
    }
}
