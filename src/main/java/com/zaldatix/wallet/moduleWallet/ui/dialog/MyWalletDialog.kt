/*
 * Shows a bottom-sheet dialog listing the activity's wallets, with the current wallet's name and
 * balance and buttons to close the dialog or set up a wallet. initView binds the views.
 * subscribeUi then routes the shared view model's LiveData to MyWalletDialogHandler instances,
 * each built with a different integer code, and initData does the same for a tab-switch bus event.
 * The wallets' balances are reloaded each time the view reaches STARTED. Row clicks, and clicks on
 * each row's backup and address views, go to WalletListClickListener.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.WalletProvider
import com.zaldatix.wallet.moduleWallet.databinding.DialogMyWalletBinding
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletHomeViewModel
import com.dz.ui.BaseBottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.braravel.base.ext.getDayColorStateList
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.livedatabus.LiveDataBus
import com.braravel.livedatabus.type.CommonBusType
import com.braravel.utils.logE
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

import kotlinx.coroutines.launch

/**
 * My Wallet Dialog
 * 我的钱包弹窗
 */
class MyWalletDialog : BaseBottomSheetDialogFragment<DialogMyWalletBinding>() {
    /**
     * activityViewModels shares this view model with the hosting activity, so its LiveData carries
     * state that outlives the dialog.
     */
    val viewModel: WalletHomeViewModel by activityViewModels()
    var selectedAddress: String = ""

    // 适配器
    val adapter: DzMultiAdapter<Wallet> by lazy {
        // Built on first access, which happens in initView after the binding is inflated, so it
        // must not be touched before the view exists; it starts with no data.
        DzAdapter.with(binding.recyclerView).addProvider(WalletProvider()).adapter<Wallet>(null)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogMyWalletBinding {
        // Uses the fragment's own layoutInflater and no container, ignoring the passed inflater
        // and parent.
        return DialogMyWalletBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Set dialog window background to translucent black
            window?.setBackgroundDrawableResource(CommonRes.R.color.translucent_black)
        }
    }

    override fun initView() {
        // Transparent status bar, full screen transparency effect
        // 透明状态栏，全屏透明效果
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        // A failure while resolving the color is logged, not thrown, so the button keeps its
        // layout color; a null context skips the call.
        try {
            val textColor = context?.getDayColorStateList(CommonRes.R.color.text_1)
            if (textColor != null) {
                binding.btnWalletAction.setTextColor(textColor)
            }
        } catch (e: Exception) {
            logE("Failed to apply daytime text color: ${e.message}", e)
        }

        // Click view listeners
        // 点击视图监听
        binding.apply {
            // Create/Import wallet button
            btnWalletAction.setOnSafeClickListener {
                // Opens the wallet setup screen (create or import) and closes this dialog
                MyWalletDialogHandler(this@MyWalletDialog, 5).invoke(null)
            }

            ivClose.setOnSafeClickListener {
                // Dismissing this way avoids the exception a plain dismiss throws once the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        }

        adapter.apply {
            // Add child click listener (backup and address)
            addChildClickViewIds(R.id.tv_backup, R.id.tv_address)
            // Separate instances of the same listener class handle child-view clicks and whole-row
            // clicks, each holding this dialog.
            setOnItemChildClickListener(WalletListClickListener(this@MyWalletDialog))

            // Add item click listener
            setOnItemClickListener(WalletListClickListener(this@MyWalletDialog))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribeUi() {
        // Observe current wallet name
        viewModel.currentWalletName.observe(this, MyWalletDialogHandler(this, 0))

        // Observe current wallet balance
        viewModel.curWalletBalanceLiveData.observe(this, MyWalletDialogHandler(this, 1))

        // Observe wallet data changes
        viewModel.walletLiveData.observe(this, MyWalletDialogHandler(this, 2))
        // 每次打开弹窗时都刷新一遍所有地址的余额
        lifecycleScope.launch {
            // The block reruns each time the view lifecycle enters STARTED and is cancelled on
            // STOPPED; the empty check skips the load while the adapter holds no wallets.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (adapter.data.isNotEmpty()) {
                    viewModel.loadWalletsBalance(adapter.data)
                }
            }
        }
        // Like the observers above, this is tied to the fragment's lifecycle rather than
        // viewLifecycleOwner.
        viewModel.walletsLiveData.observe(this, MyWalletDialogHandler(this, 3))
    }

    /**
     * The bus observer is also bound to the fragment's lifecycle, so it stops delivering once the
     * fragment is destroyed.
     */
    override fun initData() {
        // Observe main tab switch event
        LiveDataBus.get<Int>(CommonBusType.MAIN_TAB_PROCESS_SWITCH_TAB)
            .observe(this, MyWalletDialogHandler(this, 4))
    }
}
