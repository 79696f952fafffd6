/*
 * Passes currency reads and writes straight to the wallet provider from ModulesProviderManager and
 * keeps no state of its own.
 */
package com.zaldatix.business.setting.vm

import com.braravel.base.BaseViewModel
import com.braravel.basearouter.ModulesProviderManager

class SelectCurrencyViewModel : BaseViewModel() {

    /**
     * Integer codes of the kind setCurrency takes; the provider decides what each one maps to.
     */
    companion object {
        const val USD = 0
        const val CNY = 1
        const val EUR = 2
    }

    fun getCurrency(): String {
        return ModulesProviderManager.walletProvider.currency
    }

    fun setCurrency(currency: Int) {
        ModulesProviderManager.walletProvider.setCurrency(currency)
    }

    fun supportCurrency(): List<String> {
        return ModulesProviderManager.walletProvider.supportCurrency()
    }
}
