/*
 * Shows a bottom sheet that lists the chains from WalletManager, so the user can pick one to
 * filter transaction history. subscribeUi rebuilds the list from the latest cached chains and
 * marks the current choice. selectChain writes the picked name back to the activity-scoped
 * TransactionHistoryViewModel, which the host activity shares.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.ChainFilterItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.DialogChainFilterBinding
import com.zaldatix.wallet.moduleWallet.model.ChainModel
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.dz.ui.BaseBottomSheetDialogFragment
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class ChainFilterDialog : BaseBottomSheetDialogFragment<DialogChainFilterBinding>() {

    private val viewModel by activityViewModels<TransactionHistoryViewModel>()
    /**
     * Lazy because binding.rvChains exists only after the view is inflated, so the first access
     * must come after that.
     */
    private val adapter: DzMultiAdapter<ChainModel> by lazy {
        DzAdapter.with(binding.rvChains).addProvider(ChainFilterItemProvider()).adapter<ChainModel>(null)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Dismisses any instance already shown under this tag, so repeated calls leave only
            // one sheet on screen.
            fragmentManager.findFragmentByTag("ChainFilterDialog")?.run { (this as DialogFragment).dismiss() }
            ChainFilterDialog().show(fragmentManager, "ChainFilterDialog")
        }
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        adapter.setOnItemClickListener(ChainFilterListener(this))
        adapter.addChildClickViewIds(R.id.cbChainSelect)
        adapter.setOnItemChildClickListener(ChainFilterListener(this))
    }

    override fun subscribeUi() {
        // Reads the most recent emission already cached instead of collecting the flow, so
        // chainsFlow must have emitted before the sheet subscribes.
        val chainFlow = WalletManager.getInstance().chainsFlow.replayCache.last()
        val list = arrayListOf<ChainModel>()

        // When no chain has been chosen yet, TRON is treated as the selected one.
        val tokenBean = (viewModel.currentChain.value ?: "TRON")
        for (tokenData in chainFlow) {
            list.add(
                ChainModel(
                    tokenBean == tokenData.chain,
                    tokenData.chain,
                    tokenData.iconUrl ?: "",
                )
            )
        }

        adapter.setList(list)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogChainFilterBinding {
        return DialogChainFilterBinding.inflate(inflater, container, false)
    }

    internal fun selectChain(position: Int) {
        var chainModel = adapter.getItem(position) as ChainModel
        adapter.run {
            // Marks only the clicked item as selected and rebinds every row with the
            // ITEM_CHANGE_CHECK payload, so row views can refresh just the check state.
            data.forEachIndexed { index, chain ->
                (chain as ChainModel).selected = chainModel == chain
                notifyItemChanged(index, "ITEM_CHANGE_CHECK")
            }
        }
        viewModel.currentChain.value = chainModel.name
    }
}
