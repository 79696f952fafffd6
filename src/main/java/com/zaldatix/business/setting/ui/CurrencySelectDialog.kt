/*
 * Shows a bottom sheet listing the currencies from SettingViewModel.supportCurrency, with the
 * current one flagged, and saves the tapped one as the new currency. initView builds the adapter
 * and its click handlers, and initData fills it. Because adapter is lateinit, initData must run
 * after initView. selectedIndex tracks the flagged row, so a tap redraws only the old and new rows
 * before setCurrency receives the tapped position and the sheet dismisses.
 */
package com.zaldatix.business.setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.zaldatix.business.setting.adapter.CurrencyItemProvider
import com.zaldatix.business.setting.model.CurrencyModel
import com.zaldatix.business.setting.vm.SettingViewModel
import com.zaldatix.wallet.moduleSetting.R
import com.zaldatix.wallet.moduleSetting.databinding.DialogSelectCurrencyBinding
import com.dz.ui.BaseBottomSheetDialogFragment
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.listener.OnItemChildClickListener
import com.elronor.library.adapter.listener.OnItemClickListener
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class CurrencySelectDialog : BaseBottomSheetDialogFragment<DialogSelectCurrencyBinding>() {
    /**
     * viewModels() scopes this SettingViewModel instance to this dialog fragment.
     */
    private val viewModel by viewModels<SettingViewModel>()

    private lateinit var adapter: DzMultiAdapter<CurrencyModel>

    /**
     * -1 means no row matches the current currency. It stays -1 unless initData finds a match.
     */
    private var selectedIndex = -1
    companion object {
        fun show(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag("CurrencySelectDialog")?.let {
                (it as DialogFragment).dismiss()
            }

            CurrencySelectDialog().show(fragmentManager, "CurrencySelectDialog")
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogSelectCurrencyBinding {
        return DialogSelectCurrencyBinding.inflate(inflater, container, false)
    }

    override fun subscribeUi() {

    }

    override fun initData() {
        val currencies = viewModel.supportCurrency()
        val currency = viewModel.getCurrency()
        val list = arrayListOf<CurrencyModel>()
        // Example: currencies [USD, EUR, JPY] with current EUR give flags false, true, false and
        // selectedIndex 1. With duplicates, every match is flagged but the last one sets
        // selectedIndex.
        for ((index, item) in currencies.withIndex()) {
            list.add(CurrencyModel(item, item == currency))
            if (item == currency) {
                selectedIndex = index
            }
        }
        adapter.setList(list)
    }

    override fun initView() {
        adapter = DzAdapter.with(binding.rvCurrencies)
            .addProvider(CurrencyItemProvider())
            .adapter((arrayListOf()))
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The callback's adapter parameter shadows the field. Every item is cast to
                // CurrencyModel, and only the tapped position stays selected.
                adapter.data.forEachIndexed { index, any -> (any as CurrencyModel).selected = position == index }
                // Redraws the old row, then the new one. Example: selectedIndex 1 and a tap on 2
                // redraw rows 1 and 2, then call setCurrency(2).
                adapter.notifyItemChanged(this@CurrencySelectDialog.selectedIndex)
                this@CurrencySelectDialog.selectedIndex = position
                adapter.notifyItemChanged(this@CurrencySelectDialog.selectedIndex)
                // setCurrency receives a position, which follows the same supportCurrency order
                // that initData used to build the list.
                viewModel.setCurrency(selectedIndex)
                dismiss()
            }
        })
        // Taps on cbCurrencySelect inside a row go to the child listener, which repeats the
        // row-tap steps.
        adapter.addChildClickViewIds(R.id.cbCurrencySelect)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                adapter.data.forEachIndexed { index, any -> (any as CurrencyModel).selected = position == index }
                adapter.notifyItemChanged(this@CurrencySelectDialog.selectedIndex)
                this@CurrencySelectDialog.selectedIndex = position
                adapter.notifyItemChanged(this@CurrencySelectDialog.selectedIndex)
                viewModel.setCurrency(selectedIndex)
                dismiss()
            }

        })
    }

    override fun isDimEnabled(): Boolean {
        return true
    }
}
