/*
 * Fills a token list row with chain and coin icons, name, price and balance, plus the price change
 * as both a currency amount and a percentage. The percentage is ratChange relative to benchRate,
 * and its colour follows the sign of ratChange.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import android.annotation.SuppressLint
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.databinding.ItemTokenBinding
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.formatPercent
import com.braravel.base.ext.loadImage
import com.elronor.wgadapter.provider.DzItemProvider
import java.math.BigDecimal
import java.math.RoundingMode

class TokenProvider : DzItemProvider<ItemTokenBinding, Token>() {
    override fun getItemType(): Int = Token::class.java.hashCode()

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemTokenBinding?, data: Token?, position: Int) {
        if (binding == null || data == null) return

        // A token without a coin is skipped entirely.
        val coin = data.coin ?: return

        binding.ivChain.setImageResource(data.chain.drawableRes)
        binding.ivCoin.loadImage(coin.icon, R.drawable.ic_default_tron, R.drawable.ic_default_tron)
        binding.tvCoinName.text = coin.name
        binding.tvPrice.text = "${CurrencyUtils.currencySymbol}${coin.price.formatBigDecimal()}"
        binding.tvBalance.text = coin.balance.formatBigDecimal()
        // A zero benchRate would make divide throw, so if either value is zero the result is 0.
        // Otherwise, e.g. ratChange 2 over benchRate 40 gives 0.05 at ten decimals, and times 100
        // gives 5.
        val rat = if (coin.benchRate.compareTo(BigDecimal.ZERO) == 0 || coin.ratChange.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal.ZERO
        } else {
            coin.ratChange.divide(coin.benchRate, 10, RoundingMode.HALF_EVEN).multiply(100.toBigDecimal())
        }

        binding.tvPriceRat.text = "${CurrencyUtils.currencySymbol}${coin.currentRate.formatBigDecimal()}"
        binding.tvPriceChangeRat.text = "${rat.formatPercent()}%"
        // Only a negative ratChange is red; zero and positive changes are green.
        if (coin.ratChange < BigDecimal.ZERO) {
            binding.tvPriceChangeRat.setTextColor(binding.tvPriceChangeRat.context.getColor(R.color.secondary_data_red))
        } else {
            binding.tvPriceChangeRat.setTextColor(binding.tvPriceChangeRat.context.getColor(R.color.secondary_data_green))
        }
    }
}
