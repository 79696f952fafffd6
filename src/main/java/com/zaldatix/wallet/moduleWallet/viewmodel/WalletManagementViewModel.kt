/*
 * Turns the stored wallet names into Wallet objects and fills in each one's price data in the
 * background. Every list built from the names flow starts with zero price fields, then one
 * coroutine per wallet fetches its balances and posts the updated object through walletLiveData.
 * getAllWallets repeats that fetch for the list already held.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.braravel.base.BaseViewModel
import com.braravel.utils.logD
import com.braravel.utils.logE

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WalletManagementViewModel : BaseViewModel() {
    /**
     * Carries one updated Wallet at a time, not the list; with postValue, several posts made
     * before the main thread runs may reach observers as only the last.
     */
    private val _walletLiveData = MutableLiveData<Wallet>()
    val walletLiveData: LiveData<Wallet> get() = _walletLiveData

    /**
     * Rebuilt with fresh zero price fields each time the names flow emits; asLiveData collects
     * only while observed, so the value is null until then.
     */
    val wallets = WalletManager.instance.walletNamesFlow
        .map { names ->
            names.map { name ->
                Wallet(
                    name,
                    CurrencyUtils.CurrencyWarp.getSymbol(CurrencyUtils.currency),
                    "",
                    "0",
                    0,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO
                ).apply {
                    viewModelScope.launch(Dispatchers.IO) {
                        kotlin.runCatching {
                            val result = WalletManager.instance.getAllBalances(name = this@apply.name)
                            this@apply.price = result.currentPrice
                            // For example, a current price of 105 and a bench price of 100 give 5.
                            this@apply.priceChange = result.currentPrice.subtract(result.benchPrice)
                            // 更新 LiveData
                            _walletLiveData.postValue(this@apply)
                        }.onFailure {
                            logE("loadWallets: failure ${it.message}")
                        }.onSuccess {
                            logD("loadWallets: success $it")
                        }
                    }
                }
            }
        }.asLiveData()

    /**
     * Ignores case, so "Main" matches a stored "main"; reads the names from WalletManager on each
     * call instead of from the wallets list.
     */
    fun checkWalletNameExists(name: String): Boolean {
        return name.let { newName ->
            WalletManager.instance.getWalletNames().any { existingName ->
                existingName.equals(newName, ignoreCase = true)
            }
        }
    }

    // > 主动获取所有钱包数据。
    fun getAllWallets() {
        // Does nothing while wallets has no list yet, for example before it is observed.
        wallets.value?.forEach { wallet ->
            logD(
                "Wallet: ${wallet.name}, Balance: ${wallet.balance}, Price: ${wallet.price}, Price Change: ${wallet.priceChange}"
            )
            // With no dispatcher given, this runs on viewModelScope's main-thread default, unlike
            // the IO launch used when the list is built.
            viewModelScope.launch {
                kotlin.runCatching {
                    val result = WalletManager.instance.getAllBalances(name = wallet.name)
                    wallet.price = result.currentPrice
                    wallet.priceChange = result.currentPrice.subtract(result.benchPrice)
                    _walletLiveData.postValue(wallet)
                }.onFailure {
                    logE("loadWallets: failure ${it.message}")
                }.onSuccess {
                    logD("loadWallets: success $it")
                }
            }
        }
    }
}
