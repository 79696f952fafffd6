/*
 * Exposes the wallet module to other modules at the ARouter path /wallet/module by implementing
 * IWalletRouterProvider. Navigation calls go to each target activity's own start helper, and
 * getWalletFragment returns a new WalletFragment on each call. Every currency member reads or
 * writes CurrencyUtils, so the selected currency and its StateFlow are the state shared with
 * callers.
 */
package com.zaldatix.wallet.moduleWallet.provider

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.wallet.moduleWallet.ui.TransactionHistoryActivity
import com.zaldatix.wallet.moduleWallet.ui.WalletDetailActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.AddressBookActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.GasSettingActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.TokenSelectActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.WalletSetupActivity
import com.zaldatix.wallet.moduleWallet.ui.fragment.WalletFragment
import com.braravel.basearouter.ARouterConstants
import com.braravel.basearouter.IWalletRouterProvider
import kotlinx.coroutines.flow.StateFlow

@Route(path = "/wallet/module")
class WalletRouterProvider : IWalletRouterProvider {
    /**
     * Both init hooks are empty, so routing needs no setup before these methods are used.
     */
    override fun init(context: Context?) {
    }

    override fun initModule() {
    }

    override fun gotoTokenSelectActivity(
        context: Context,
        launcher: ActivityResultLauncher<Intent>?,
        resultTag: String?,
        filters: List<ARouterConstants.WalletModule.TokenFilterRule>?,
    ) {
        // With a launcher, the token list opens for a result and receives the tag and filter
        // rules; without one, it opens plainly and the tag and filters are dropped.
        launcher?.run {
            TokenSelectActivity.startForResult(context, this, resultTag, filters)
        } ?: let {
            TokenSelectActivity.start(context)
        }

    }

    override fun getWalletFragment(): Fragment {
        return WalletFragment()
    }

    override fun gotoAddressBookActivity(context: Context) {
        AddressBookActivity.startAddressBook(context)
    }

    override fun gotoWalletSetupActivity(ctx: Context) {
        WalletSetupActivity.start(ctx)
    }

    override fun gotoGasSettingActivity(context: Context, launcher: ActivityResultLauncher<Intent>) {
        GasSettingActivity.startGasSettingForResult(context, launcher)
    }

    override val currency: String
        get() = CurrencyUtils.getCurrency()

    /**
     * Maps an index into supportCurrency() to its code and stores it through the String overload;
     * with three supported codes, index 2 selects the third, while 3 or -1 is ignored and the
     * current currency stays unchanged.
     */
    override fun setCurrency(currency: Int) {
        val supportCurrency = supportCurrency()
        if (currency in supportCurrency.indices) {
            setCurrency(supportCurrency[currency])
        }
    }

    override fun gotoTransactionHistory(context: Context) {
        TransactionHistoryActivity.start(context)
    }

    override fun supportCurrency(): List<String> {
        return CurrencyUtils.supportCurrencies()
    }

    override fun setCurrency(code: String) {
        CurrencyUtils.setCurrency(code)
    }

    override fun currencyFlow(): StateFlow<String> = CurrencyUtils.currencyFlow
    override fun gotoWalletManagement(context: Context) {
        WalletDetailActivity.start(context)
    }
}
