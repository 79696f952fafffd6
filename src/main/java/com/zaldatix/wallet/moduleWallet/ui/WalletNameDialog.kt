/*
 * Bottom-sheet dialog for renaming a wallet. show() passes the current name in the arguments, and
 * initData copies it into WalletDetailViewModel.editingWalletName and into the text field with the
 * cursor at the end. initView wires close, clear and save to WalletNameDialogClickHandler with
 * codes 0, 1 and 2. A TextWatcher keeps the character counter, the save button's enabled state,
 * the error text and the clear icon in step with the input. Both view models are activity-scoped,
 * so the handler and the opening screen share their state.
 */
package com.zaldatix.wallet.moduleWallet.ui

import CommonRes.R
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.zaldatix.wallet.moduleWallet.databinding.DialogWalletNameBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletDetailViewModel
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletManagementViewModel
import com.dz.ui.BaseBottomSheetDialogFragment

class WalletNameDialog : BaseBottomSheetDialogFragment<DialogWalletNameBinding>() {

    // Fields, not delegates, so WalletNameDialogClickHandler (Java) can read them.
    @JvmField
    val managementViewModelLazy: Lazy<WalletManagementViewModel> = activityViewModels()

    @JvmField
    val detailViewModelLazy: Lazy<WalletDetailViewModel> = activityViewModels()

    /**
     * Reads through the same Lazy as detailViewModelLazy, so Kotlin code and the handler resolve
     * one instance.
     */
    private val detailViewModel: WalletDetailViewModel by detailViewModelLazy

    override fun isDimEnabled(): Boolean = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogWalletNameBinding {
        // If the dialog is still null at this point, no soft-input mode is set.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return DialogWalletNameBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // A missing argument yields null, stored as editingWalletName and shown as an empty field.
        val name = arguments?.getString(KEY_WALLET_NAME)
        detailViewModel.editingWalletName = name
        binding.setName.setText(name)
        // Moves the cursor past the last character; a 6-character name puts it at index 6.
        binding.setName.text?.length?.let { binding.setName.setSelection(it) }
    }

    override fun initView() {
        binding.ivClose.setOnClickListener(
            WalletNameDialogClickHandler(
                this,
                0
            )
        )
        binding.setName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tvCount.text =
                    getString(R.string.wallet_modify_name_count, s.toString().length)
                // Only an empty name disables save; a name of spaces alone still enables it.
                binding.tvSave.isEnabled = s.toString().isNotEmpty()
                // Any edit clears an error shown earlier.
                binding.tvError.text = ""
                binding.ivClear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        binding.ivClear.setOnClickListener(
            WalletNameDialogClickHandler(
                this,
                1
            )
        )
        binding.tvSave.setOnClickListener(
            WalletNameDialogClickHandler(
                this,
                2
            )
        )
        // Focuses the field so typing can start at once.
        binding.setName.requestFocus()
    }

    override fun subscribeUi() {}

    companion object {
        private const val KEY_WALLET_NAME = "key_wallet_name"
        private const val TAG = "WalletNameDialog"

        fun show(
            fragmentManager: FragmentManager,
            walletName: String
        ) {
            (fragmentManager.findFragmentByTag(TAG) as DialogFragment?)?.dismiss()

            // Arguments survive fragment recreation, so the name is still present when initData
            // runs again.
            val bundle = bundleOf(
                KEY_WALLET_NAME to walletName
            )
            WalletNameDialog().apply {
                arguments = bundle
            }.show(fragmentManager, TAG)
        }
    }
}
