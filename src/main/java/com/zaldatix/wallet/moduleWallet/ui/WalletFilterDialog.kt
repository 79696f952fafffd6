package com.zaldatix.wallet.moduleWallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.databinding.DialogWalletFilterBinding
import com.zaldatix.wallet.moduleWallet.databinding.ItemMyWalletBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.dz.ui.BaseBottomSheetDialogFragment
import com.skydoves.androidveil.VeiledProvider
import com.elronor.wgadapter.adapter.DzMultiAdapter

class WalletFilterDialog : BaseBottomSheetDialogFragment<DialogWalletFilterBinding>() {
    /**
     * Shared with the host activity, so this dialog observes the same wallet list and current name
     * the screen already loaded.
     */
    private val viewModel: TransactionHistoryViewModel by activityViewModels()

    private val adapter: DzMultiAdapter by lazy {
        DzMultiAdapter()
    }

    private var walletFilterName = ""

    private var walletFilterTag = ""

    override fun isDimEnabled(): Boolean = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogWalletFilterBinding =
        DialogWalletFilterBinding.inflate(inflater, container, false)

    override fun initData() {}

    override fun initView() {
        adapter.addChildClickViewIds(R.id.cb_select)
        // Row taps and cb_select taps go to the same handler type, so both hit areas act alike.
        adapter.setOnItemChildClickListener(ItemChildClickHandler(this@WalletFilterDialog))
        adapter.setOnItemClickListener(ItemChildClickHandler(this@WalletFilterDialog))
    }

    override fun subscribeUi() {
        viewModel.currentWalletName.observe(this) { name ->
            binding.tvAccount.text = name
        }
        viewModel.wallets.observe(this) { wallets ->
            adapter.submitList(
                wallets
            )
        }
        // Even with an empty body, this observer keeps walletLiveData active while the dialog is
        // started.
        viewModel.walletLiveData.observe(this) { }
    }

    class WalletAdapterVeil : VeiledProvider<ItemMyWalletBinding>()

    companion object {
        private const val TAG = "WalletFilterDialog"

        /**
         * Any instance already shown under TAG is dismissed first, so repeated calls replace the
         * dialog instead of stacking copies.
         */
        fun show(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as DialogFragment?)?.dismiss()

            WalletFilterDialog().show(fragmentManager, TAG)
        }
    }
}
