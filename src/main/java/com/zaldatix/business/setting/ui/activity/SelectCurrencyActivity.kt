/*
 * Lets the user pick one of three display currencies and marks the choice with a check icon. On
 * load, initData looks up the stored currency in the view model's supportCurrency list and uses
 * its position to show the matching icon. Each row click then sets the icons and passes that same
 * position to setCurrency. Positions 0, 1 and 2 stand for the USD, CNY and EUR rows throughout, so
 * the order of supportCurrency must match the rows.
 */
package com.zaldatix.business.setting.ui.activity

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaldatix.business.setting.vm.SelectCurrencyViewModel
import com.zaldatix.wallet.moduleSetting.databinding.ActivitySelectCurrencyBinding
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.setOnSafeClickListener

class SelectCurrencyActivity : BaseWalletActivity<SelectCurrencyViewModel, ActivitySelectCurrencyBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectCurrencyActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBind.tvUsd.setOnSafeClickListener { selectUsd() }
        viewBind.tvCny.setOnSafeClickListener { selectCny() }
        viewBind.tvEur.setOnSafeClickListener { selectEur() }
    }

    override fun initData() {
        val currencies = viewModel.supportCurrency()
        val currentCurrency = viewModel.getCurrency()
        // If the stored currency is not in the list, no icon is changed and the layout's default
        // visibility stays. With a duplicate entry, the last match decides which icon is shown.
        for ((index, currency) in currencies.withIndex()) {
            if (currency == currentCurrency) {
                updateCheckIcons(index)
            }
        }
    }

    override fun subscribeUI() {
    }

    /**
     * Shows exactly one check for an index from 0 to 2; for example, 1 shows only the CNY icon.
     * Any other index hides all three.
     */
    private fun updateCheckIcons(selectedIndex: Int) {
        viewBind.ivUsdCheck.visibility = if (selectedIndex == 0) View.VISIBLE else View.GONE
        viewBind.ivCnyCheck.visibility = if (selectedIndex == 1) View.VISIBLE else View.GONE
        viewBind.ivEurCheck.visibility = if (selectedIndex == 2) View.VISIBLE else View.GONE
    }

    override fun getTitleBarTitle(): String {
        return getString(R.string.setting_select_currency_title)
    }

    private fun selectUsd() {
        updateCheckIcons(0)
        viewModel.setCurrency(0)
    }

    private fun selectCny() {
        updateCheckIcons(1)
        viewModel.setCurrency(1)
    }

    private fun selectEur() {
        updateCheckIcons(2)
        viewModel.setCurrency(2)
    }
}
