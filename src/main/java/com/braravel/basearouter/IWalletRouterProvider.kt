/*
 * Declares what the wallet module offers other modules: the current fiat currency, its screens and
 * its pickers. The currency can be set by a code string or by an Int, read once through currency,
 * or observed through currencyFlow. As a StateFlow, currencyFlow always holds a latest value and
 * gives it to each new collector. Pickers that return a result take an ActivityResultLauncher. For
 * token selection the launcher is nullable, and resultTag and filters default to null.
 */
package com.braravel.basearouter

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.StateFlow

interface IWalletRouterProvider : BaseRouterProvider {

    override fun initModule()

    /**
     * 设置当前法币
     */
    fun setCurrency(code: String)

    /**
     * 设置当前法币
     */
    fun setCurrency(currency: Int)

    /**
     * 获取当前法币
     */
    val currency: String

    /**
     * 当前法币变化监听Flow
     */
    fun currencyFlow(): StateFlow<String>

    /**
     * 获取钱包 Fragment
     */
    fun getWalletFragment(): Fragment

    /**
     * 跳转到 WalletSetupActivity
     *
     * @param ctx 上下文
     */
    fun gotoWalletSetupActivity(ctx: Context)

    /**
     * 跳转到 Token 选择页
     */
    fun gotoTokenSelectActivity(
        context: Context,
        launcher: ActivityResultLauncher<Intent>?,
        resultTag: String? = null,
        filters: List<ARouterConstants.WalletModule.TokenFilterRule>? = null,
    )

    fun gotoWalletManagement(context: Context)
    fun gotoTransactionHistory(context: Context)

    /**
     * 跳转到 AddressBookActivity
     */
    fun gotoAddressBookActivity(context: Context)

    /**
     * 跳转到 GasSettingActivity
     *
     * @param context 上下文
     * @param launcher Activity Result Launcher
     */
    fun gotoGasSettingActivity(context: Context, launcher: ActivityResultLauncher<Intent>)

    /**
     * 获取所有支持的法币列表
     */
    fun supportCurrency(): List<String>


}
