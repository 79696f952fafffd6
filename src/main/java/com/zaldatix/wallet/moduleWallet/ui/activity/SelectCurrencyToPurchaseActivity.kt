/*
 * Shows the supported purchase currencies in a list with the current one marked, and returns the
 * code the user taps. startSelectCurrencyForResult passes the current code under
 * SELECT_CURRENCY_RESULT, and loadCurrencyItems reads it to set each item's isSelected. The same
 * key carries the chosen code back. Taps reach onCurrencyClicked through the static
 * onCurrencyItemClick bridge, which moves the mark to the tapped row, sets RESULT_OK and finishes
 * the screen.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.wallet.moduleWallet.adapter.CurrencySelectItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivitySelectCurrencyToPurchaseBinding
import com.zaldatix.wallet.moduleWallet.model.CurrencyItem
import com.braravel.base.BaseViewModel
import com.braravel.base.BaseWalletActivity
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

@Suppress("DEPRECATION")
class SelectCurrencyToPurchaseActivity : BaseWalletActivity<BaseViewModel, ActivitySelectCurrencyToPurchaseBinding>() {

    private var currencyAdapter: DzMultiAdapter<CurrencyItem>? = null

    /**
     * Nothing to load or observe here, since initView builds the whole list synchronously.
     */
    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        setupCurrencyList()
    }

    override fun subscribeUI() {}

    private fun setupCurrencyList() {
        viewBind.rvCurrency.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val currencyItems = loadCurrencyItems()

        currencyAdapter = DzAdapter.with(viewBind.rvCurrency)
            .addProvider(CurrencySelectItemProvider())
            .adapter(currencyItems)

        // Taps go through the companion's onCurrencyItemClick, which calls straight back into
        // onCurrencyClicked with the same adapter, view and position.
        currencyAdapter?.setOnItemClickListener { adapter, view, position ->
            onCurrencyItemClick(this, adapter, view, position)
        }
    }

    private fun loadCurrencyItems(): List<CurrencyItem> {
        val currencyCodes = CurrencyUtils.supportCurrencies()
        // The launch extra doubles as the preselected code. A missing extra matches no code, so no
        // item starts selected.
        val selectedCurrency = intent.getStringExtra(SELECT_CURRENCY_RESULT)
        
        // One item per supported code, in the order CurrencyUtils returns them, described by the
        // CurrencyWarp for that code.
        return currencyCodes.map { code ->
            val warp = CurrencyUtils.CurrencyWarp.fromCode(code)
            CurrencyItem(
                warp.code,
                warp.desc,
                warp.icon,
                warp.code == selectedCurrency
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onCurrencyClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast relies on the adapter holding only CurrencyItem entries, which
        // setupCurrencyList guarantees by building it from loadCurrencyItems.
        val clickedCurrency = adapter.data[position] as CurrencyItem
        
        // 更新选中状态
        adapter.data.forEachIndexed { index, item ->
            (item as CurrencyItem).isSelected = index == position
        }
        // The loop leaves exactly one row selected; tapping position 2 of 4 clears rows 0, 1 and
        // 3. The whole list is then redrawn before the result is returned.
        adapter.notifyDataSetChanged()
        
        // 返回选中的货币
        returnSelectedCurrency(clickedCurrency.code)
    }

    private fun returnSelectedCurrency(currencyCode: String?) {
        val resultIntent = Intent().apply {
            putExtra(SELECT_CURRENCY_RESULT, currencyCode)
        }
        // The code goes back under the same key that carried the preselected one in.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun getTitleBarTitle(): String {
        return getString(R.string.select_currency_title)
    }

    companion object {
        const val SELECT_CURRENCY_RESULT = "SELECT_CURRENCY_RESULT"

        fun startSelectCurrencyForResult(
            context: Context,
            currencyCode: String,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(context, SelectCurrencyToPurchaseActivity::class.java).apply {
                putExtra(SELECT_CURRENCY_RESULT, currencyCode)
            }
            launcher.launch(intent)
        }

        @JvmStatic
        fun onCurrencyItemClick(
            activity: SelectCurrencyToPurchaseActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) = activity.onCurrencyClicked(adapter, view, position)
    }

}
