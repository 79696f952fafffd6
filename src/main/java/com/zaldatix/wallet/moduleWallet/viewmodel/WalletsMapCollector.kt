/*
 * Maps each emitted list of wallet names to wallets with the current currency symbol and zero
 * amounts, asks the view model to load each wallet's balance, then forwards the list downstream.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.wallet.moduleWallet.model.Wallet
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns wallet names into wallets with zero balances and starts loading each wallet's balance.
 */
class WalletsMapCollector(
    private val collector: FlowCollector<List<Wallet>>,
    private val model:WalletHomeViewModel,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Each name yields one wallet, keeping order and duplicates.
        val wallets = value.map {
            Wallet(it,
                CurrencyUtils.CurrencyWarp.getSymbol(CurrencyUtils.currency),
                "", "0",0,
                BigDecimal.ZERO, BigDecimal.ZERO,BigDecimal.ZERO).also { wallet ->
                model.loadWalletBalance(wallet)
            }
        }
        collector.emit(wallets)
    }
}
