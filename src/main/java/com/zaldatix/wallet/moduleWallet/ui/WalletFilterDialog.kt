/*
 * Bottom-sheet dialog that lists wallets as a filter for the transaction history, sharing an
 * activity-scoped TransactionHistoryViewModel with the screen that opens it. The adapter is built
 * on rvWallets and draws rows through WalletFilterItemProvider. Row taps and taps on the cb_select
 * child both go to WalletItemClickHandler. Three LiveData streams feed WalletFilterHandler
 * instances, which hold the dialog and so can reach its adapter and filter fields.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.WalletFilterItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.DialogWalletFilterBinding
import com.zaldatix.wallet.moduleWallet.databinding.ItemMyWalletBinding
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel
import com.dz.ui.BaseBottomSheetDialogFragment
import com.skydoves.androidveil.VeiledProvider
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class WalletFilterDialog : BaseBottomSheetDialogFragment<DialogWalletFilterBinding>() {
    /**
     * Activity scope means changes made here are seen by the host screen after the dialog closes.
     */
    internal val viewModel: TransactionHistoryViewModel by activityViewModels()

    /**
     * Built on first use, which needs binding.rvWallets to exist already, as it does by initView.
     */
    internal val adapter: DzMultiAdapter<Wallet> by lazy {
        DzAdapter.with(binding.rvWallets).addProvider(WalletFilterItemProvider(viewModel))
            .adapter<Wallet>(null)
    }

    internal var walletFilterName = ""

    internal var walletFilterTag = ""

    override fun isDimEnabled(): Boolean = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogWalletFilterBinding =
        DialogWalletFilterBinding.inflate(inflater, container, false)

    override fun initData() {}

    override fun initView() {
        // Without registering cb_select, checkbox taps would not reach the child-click listener.
        adapter.addChildClickViewIds(R.id.cb_select)
        adapter.setOnItemChildClickListener(WalletItemClickHandler(this@WalletFilterDialog))
        adapter.setOnItemClickListener(WalletItemClickHandler(this@WalletFilterDialog))
    }

    override fun subscribeUi() {
        // Codes 0, 1 and 2 tell WalletFilterHandler which stream it observes; observing with the
        // fragment as owner stops updates once it is destroyed.
        viewModel.currentWalletName.observe(this, WalletFilterHandler(this, 0))
        viewModel.wallets.observe(this, WalletFilterHandler(this, 1))
        viewModel.walletLiveData.observe(this, WalletFilterHandler(this, 2))
    }

    class WalletAdapterVeil : VeiledProvider<ItemMyWalletBinding>()

    companion object {
        private const val TAG = "WalletFilterDialog"

        /**
         * Dismisses any sheet already shown under TAG first, so repeated calls do not stack
         * copies.
         */
        fun show(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as DialogFragment?)?.dismiss()

            WalletFilterDialog().show(fragmentManager, TAG)
        }
    }
}
