/*
 * Lets the user prove a wallet's mnemonic backup by picking words from shuffled groups and
 * checking them against the stored phrase. The groups are built by
 * ConfirmMnemonicViewModel.buildMixMnemonicGroup and come back as a ReplyMixMnemonicGroupResult
 * effect, which fills the group adapter. Each tap records one chosen word per sequence index in
 * selectedItems, and the confirm button turns on only once three indexes hold a choice. On
 * confirm, each chosen word is compared with the space-split mnemonic from the activity-scoped
 * BackupViewModel. A full match marks the backup as done, and a mismatch shows a dialog whose
 * action clears the choices and reshuffles.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldatix.wallet.moduleWallet.adapter.MnemonicCheckChildAdapter
import com.zaldatix.wallet.moduleWallet.adapter.MnemonicCheckGroupAdapter
import com.zaldatix.wallet.moduleWallet.databinding.FragmentBackupVerifyBinding
import com.zaldatix.wallet.moduleWallet.model.MnemonicCheckChildModel
import com.zaldatix.wallet.moduleWallet.ui.dialog.MnemonicIncorrectDialog
import com.zaldatix.wallet.moduleWallet.viewmodel.BackupViewModel
import com.zaldatix.wallet.moduleWallet.viewmodel.ConfirmMnemonicEffect
import com.zaldatix.wallet.moduleWallet.viewmodel.ConfirmMnemonicViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseBindFragment
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.http.livedata.wrapper.Result
import kotlinx.coroutines.launch

/**
 * Backup wallet verify fragment.
 */
class BackupVerifyFragment :
    BaseBindFragment<ConfirmMnemonicViewModel, FragmentBackupVerifyBinding>() {

    private var groupAdapter: MnemonicCheckGroupAdapter? = null

    private val viewModelLazy by activityViewModels<BackupViewModel>()
    /**
     * Keyed by the word's index in the mnemonic, so a new pick for the same index replaces the old
     * one.
     */
    private val selectedItems: HashMap<Int, MnemonicCheckChildModel> by lazy {
        HashMap()
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        setupConfirmButton()
        observeEffects()
    }

    override fun destroy() {}

    private fun initData() {
        groupAdapter = MnemonicCheckGroupAdapter(object : MnemonicCheckChildAdapter.ItemClickCallback {
            override fun itemClick(seq: Int, item: MnemonicCheckChildModel) {
                onWordSelected(seq, item)
            }
        })
        viewBind.rvMnemonic.adapter = groupAdapter

        val mnemonic = backupViewModel.mnemonic
        // With no mnemonic, no groups are built, the list stays empty and confirm never enables.
        if (!mnemonic.isNullOrEmpty()) {
            lifecycleScope.launch {
                viewModel.buildMixMnemonicGroup(requireContext(), backupViewModel.mnemonic)
            }
        }
    }

    private fun initView() {
        viewBind.rvMnemonic.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun onVerifyFailed() {
        showToastError(CommonRes.R.string.backup_verify_failed)
        // The dialog's callback resets the choices and requests a fresh shuffle.
        MnemonicIncorrectDialog.show(childFragmentManager) { _, _ -> resetWords() }
    }

    private fun onVerifySucceeded() {
        showToastSuccess(CommonRes.R.string.backup_verify_succeed)
        // Only a flow that created a new wallet opens the main screen, but the activity finishes
        // in both cases.
        if (backupViewModel.createWallet) {
            ModulesProviderManager.mainProvider.gotoMainActivity(requireContext())
        }
        activity?.finish()
    }

    private val backupViewModel: BackupViewModel
        get() = viewModelLazy

    private fun setupConfirmButton() {
        viewBind.tvConfirm.setOnSafeClickListener { onConfirmClick(this, it) }
    }

    private fun confirmSelectedWords() {
        val selectSize = selectedItems.size
        // With fewer than three picks nothing happens. For example, the picks {2: "apple", 7:
        // "river", 11: "zone"} are checked against mnemonicList[2], [7] and [11].
        if (selectSize >= 3) {
            val mnemonic = backupViewModel.mnemonic
            val mnemonicList = mnemonic?.split(" ")?.toMutableList()
            if (mnemonicList != null && mnemonicList.isNotEmpty()) {
                // Stays true only if every pick equals the word at its key. The loop checks all
                // picks and does not stop at the first mismatch.
                var result = true
                for ((key, value) in selectedItems) {
                    if (mnemonicList[key] != value.text) {
                        result = false
                    }
                }
                groupAdapter?.notifyDataSetChanged()
                if (result) {
                    // The backup result arrives through LiveData tied to the view's lifecycle and
                    // is handled by onWorkResult.
                    backupViewModel.setBackup().observe(viewLifecycleOwner, Observer {
                        onWorkResult(this, it)
                    })
                } else {
                    onVerifyFailed()
                }
            }
        }
    }

    private fun observeEffects() {
        // Observed with the fragment itself as lifecycle owner, not the view lifecycle.
        viewModel.effect.observe(this, Observer {
            onEffectChanged(this, it)
        })
    }

    private fun onWordSelected(seq: Int, item: MnemonicCheckChildModel) {
        // Unchecks the word picked earlier for this index, so only one word per group shows as
        // checked.
        selectedItems[seq]?.checked = false
        item.checked = true
        selectedItems[seq] = item

        groupAdapter?.notifyDataSetChanged()
        // Enabled only at exactly three distinct indexes. Tapping twice in the same group keeps
        // the size unchanged.
        viewBind.tvConfirm.isEnabled = selectedItems.size == 3
    }

    private fun resetWords() {
        viewBind.tvConfirm.isEnabled = false
        // The rebuilt groups replace the adapter data once the effect comes back.
        selectedItems.clear()
        lifecycleScope.launch {
            viewModel.buildMixMnemonicGroup(requireContext(), backupViewModel.mnemonic)
        }
    }

    companion object {
        @JvmStatic
        fun onEffectChanged(fragment: BackupVerifyFragment, effect: ConfirmMnemonicEffect) {
            // Only ReplyMixMnemonicGroupResult is acted on here.
            when (effect) {
                is ConfirmMnemonicEffect.ReplyMixMnemonicGroupResult -> {
                    fragment.groupAdapter?.setNewData(effect.result)
                }
            }
        }

        @JvmStatic
        fun onWorkResult(fragment: BackupVerifyFragment, result: Result<Unit>) {
            // Only Success leaves the screen. Failure and Exception show their message and keep
            // the current selection.
            when (result) {
                is Result.Success -> {
                    fragment.onVerifySucceeded()
                }
                is Result.Failure -> fragment.showToastError(result.msgToDisplay)
                is Result.Exception -> fragment.showToastError(result.msgToDisplay)
            }
        }

        @JvmStatic
        fun onConfirmClick(fragment: BackupVerifyFragment, view: View) {
            fragment.confirmSelectedWords()
        }
    }
}
