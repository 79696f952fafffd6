/*
 * Shows the wallet's mnemonic as a two-column grid of words and offers one button that either
 * leaves the screen or moves on to the verify step. The activity-scoped BackupViewModel supplies
 * the wallet name and mnemonic. WalletManager's backup status for that name is read once in init
 * and decides both the button's label and what a tap does. Tapping the cover runs
 * showMnemonicGrid, which swaps the cover for the grid and enables the button.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import CommonRes.R

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.adapter.MnemonicExhibitItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.FragmentBackupViewBinding
import com.zaldatix.wallet.moduleWallet.ui.BackupUtils
import com.zaldatix.wallet.moduleWallet.viewmodel.BackupViewModel
import com.braravel.base.BaseBindFragment
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.setOnSafeClickListener
import com.littlejerk.rvdivider.builder.XGridBuilder
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class BackupViewFragment : BaseBindFragment<BaseViewModel, FragmentBackupViewBinding>() {

    /**
     * Scoped to the activity, so this fragment sees the wallet name and mnemonic set by other
     * fragments of the same activity.
     */
    private val vm: BackupViewModel by activityViewModels()

    /**
     * Lazy because building it needs viewBind.rvMnemonic, so it must first be touched after the
     * binding exists, as in init.
     */
    private val adapter: DzMultiAdapter<String> by lazy { getMnemonicAdapter() }

    override fun destroy() {
    }

    override fun init(savedInstanceState: Bundle?) {
        viewBind.tvContent.text = BackupUtils.getCautionStringBuilder(requireContext())
        // Tapping the cover reveals the mnemonic words
        viewBind.vBg.setOnSafeClickListener {
            showMnemonicGrid()
        }

        // Read only once, so the label and click action stay as they are if the status changes
        // while this screen is open.
        val backupSuccess = WalletManager.getInstance()
            .isBackedUp(vm.walletName)
        viewBind.tvBackupNow.setOnSafeClickListener {
            if (backupSuccess) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            } else {
                findNavController().navigate(BackupViewFragmentDirections.actionBackupViewFragmentToBackupVerifyFragment())
            }
        }
        if (backupSuccess) {
            viewBind.tvBackupNow.text = getString(R.string.backup_mnemonic_already_done)
        } else {
            viewBind.tvBackupNow.text = getString(R.string.backup_mnemonic)
        }
        viewBind.rvMnemonic.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBind.rvMnemonic.adapter = adapter
        val gridDivider = XGridBuilder(requireContext())
            .setVLineSpacing(16.toFloat())
            .setHLineSpacing(16.toFloat())
            .build()
        viewBind.rvMnemonic.addItemDecoration(gridDivider)
        // Splits on single spaces, so "a b c" gives three cells; two spaces in a row give an empty
        // cell.
        adapter.setList(vm.mnemonic.split(" "))
    }

    private fun getMnemonicAdapter(): DzMultiAdapter<String> {
        return DzAdapter.with(viewBind.rvMnemonic)
            .addProvider(MnemonicExhibitItemProvider())
            .build()
    }

    private fun showMnemonicGrid() {
        viewBind.gView.visibility = View.GONE
        viewBind.rvMnemonic.visibility = View.VISIBLE
        // The button becomes enabled here, when the words are revealed.
        viewBind.tvBackupNow.isEnabled = true
    }
}
