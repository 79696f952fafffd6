/*
 * Confirmation bottom sheet shown before a wallet is removed, with caller-supplied title, text,
 * button labels and colours. show registers the caller's FragmentResultListener, dismisses any
 * copy already shown under the same tag, and shows a new one whose texts travel in its arguments;
 * initData reads them back once the view exists. The answer reaches the caller through the
 * fragment manager's result API, not through a callback field.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import com.zaldatix.wallet.moduleWallet.databinding.DialogWalletDeleteAttentionBinding
import com.dz.ui.BaseBottomSheetDialogFragment

/**
 * Asks before a wallet is removed. Cancel and confirm post "request_cancel" / "request_confirm"
 * under "request_result" to the request key "delete_wallet" (WalletDeleteAttentionClickListener).
 */
class WalletDeleteAttentionDialog : BaseBottomSheetDialogFragment<DialogWalletDeleteAttentionBinding>() {

    companion object {
        private const val TAG = "WalletDeleteAttentionDialog"
        private const val KEY_TITLE = "key_title"
        private const val KEY_CONTENT = "key_content"
        private const val KEY_CANCEL_TEXT = "key_cancel_text"
        private const val KEY_CONFIRM_TEXT = "key_confirm_text"
        private const val KEY_CANCEL_COLOR = "key_cancel_color"
        private const val KEY_CONFIRM_COLOR = "key_confirm_color"

        /**
         * The listener is registered on fragmentManager before showing and lives as long as owner.
         */
        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            owner: LifecycleOwner,
            listener: FragmentResultListener,
            title: String,
            content: String,
            cancelText: String,
            confirmText: String,
            cancelColor: Int,
            confirmColor: Int,
        ) {
            // Registered on the same manager the dialog is shown with, under the caller's
            // requestKey; registering again under that key replaces the earlier listener.
            fragmentManager.setFragmentResultListener(requestKey, owner, listener)
            (fragmentManager.findFragmentByTag(TAG) as DialogFragment?)?.dismiss()
            // Dismissing an earlier instance by tag first keeps at most one of these dialogs on
            // screen.
            WalletDeleteAttentionDialog().apply {
                // Kept in arguments rather than fields, so the texts and colours survive the
                // fragment being recreated.
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_CONTENT to content,
                    KEY_CANCEL_TEXT to cancelText,
                    KEY_CONFIRM_TEXT to confirmText,
                    KEY_CANCEL_COLOR to cancelColor,
                    KEY_CONFIRM_COLOR to confirmColor,
                )
            }.show(fragmentManager, TAG)
        }
    }

    override fun isDimEnabled(): Boolean = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogWalletDeleteAttentionBinding {
        return DialogWalletDeleteAttentionBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // 0 cancels, 1 confirms.
        binding.tvCancel.setOnClickListener(WalletDeleteAttentionClickListener(this, 0))
        binding.tvConfirm.setOnClickListener(WalletDeleteAttentionClickListener(this, 1))
    }

    override fun subscribeUi() {}

    override fun initData() {
        // Throws IllegalStateException when the dialog was created without arguments; show is the
        // only place here that sets them.
        val args = requireArguments()
        binding.tvTitle.text = args.getString(KEY_TITLE)
        binding.tvContent.text = args.getString(KEY_CONTENT)
        binding.tvCancel.text = args.getString(KEY_CANCEL_TEXT)
        binding.tvConfirm.text = args.getString(KEY_CONFIRM_TEXT)
        // The colours are applied as resolved colour ints, not resource ids; a missing key reads
        // as 0, which is fully transparent.
        binding.tvCancel.setTextColor(args.getInt(KEY_CANCEL_COLOR))
        binding.tvConfirm.setTextColor(args.getInt(KEY_CONFIRM_COLOR))
    }
}
