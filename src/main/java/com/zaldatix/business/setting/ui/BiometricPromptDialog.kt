/*
 * Shows a centred biometric-prompt dialog whose buttons and texts depend on which show overload
 * built its argument Bundle. Each show call registers the caller's listener on the given
 * FragmentManager, dismisses any dialog already tagged BiometricPromptDialog so only one is on
 * screen, and shows a fresh instance. initData later reads those arguments to set view visibility
 * and text. Tapping tvConfirm posts a result under REQUEST_KEY with REQUEST_RESULT set to
 * REQUEST_CONFIRMED and closes the dialog, while tvCancel closes it without posting anything.
 */
package com.zaldatix.business.setting.ui

import CommonRes.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ScreenUtils
import com.zaldatix.wallet.moduleSetting.databinding.DialogNewBiometricPromptBinding
import com.dz.ui.BaseDialogFragment

class BiometricPromptDialog : BaseDialogFragment<DialogNewBiometricPromptBinding>() {
    companion object {
        const val REQUEST_KEY = "BIOMETRIC_PROMPT"

        const val REQUEST_RESULT = "REQUEST_RESULT"

        const val REQUEST_RETRY = "REQUEST_RETRY"

        const val REQUEST_NOT_NOW = "REQUEST_NOT_NOW"

        const val REQUEST_CONFIRMED = "REQUEST_CONFIRMED"

        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            lifecycleOwner: LifecycleOwner,
            listener: FragmentResultListener,
            canRetry: Boolean
        ) {
            // The listener is registered under requestKey, but the confirm click posts under
            // REQUEST_KEY, so the listener receives it only when the caller passes REQUEST_KEY.
            // The FragmentResult API drops this registration once lifecycleOwner is destroyed.
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner, listener)

            fragmentManager.findFragmentByTag("BiometricPromptDialog")?.let {
                (it as DialogFragment).dismiss()
            }

            BiometricPromptDialog().apply {
                arguments = Bundle().apply {
                    // Only CAN_RETRY_KEY is set here, so initData finds no strings and tvConfirm
                    // keeps the text from its layout.
                    putBoolean("CAN_RETRY_KEY", canRetry)
                }
            }.show(fragmentManager, "BiometricPromptDialog")
        }

        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            lifecycleOwner: LifecycleOwner,
            listener: FragmentResultListener,
            title: String,
            content: String,
            confirmText: String
        ) {
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner, listener)

            fragmentManager.findFragmentByTag("BiometricPromptDialog")?.let {
                (it as DialogFragment).dismiss()
            }

            BiometricPromptDialog().apply {
                arguments = Bundle().apply {
                    putString("TITLE_KEY", title)
                    putString("CONTENT_KEY", content)
                    putString("CONFIRM_KEY", confirmText)
                }
            }.show(fragmentManager, "BiometricPromptDialog")
        }

        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            lifecycleOwner: LifecycleOwner,
            listener: FragmentResultListener,
            title: String,
            content: String,
            retryText: String,
            notNowText: String
        ) {
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner, listener)

            fragmentManager.findFragmentByTag("BiometricPromptDialog")?.let {
                (it as DialogFragment).dismiss()
            }

            BiometricPromptDialog().apply {
                arguments = Bundle().apply {
                    putString("TITLE_KEY", title)
                    putString("CONTENT_KEY", content)
                    putString("RETRY_KEY", retryText)
                    putString("NOT_NOW_KEY", notNowText)
                }
            }.show(fragmentManager, "BiometricPromptDialog")
        }
    }

    /**
     * Returns false for the base class's cancelable setting, and the two click handlers in
     * initView call dismiss themselves.
     */
    override fun isCancelableDialog(): Boolean {
        return false
    }

    override fun isCancelableTouchOutside(): Boolean {
        return false

    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogNewBiometricPromptBinding {
         return DialogNewBiometricPromptBinding.inflate(inflater, container, false)
    }

    override fun subscribeUi() {

    }

    override fun initData() {
        val title = arguments?.getString("TITLE_KEY")
        val content = arguments?.getString("CONTENT_KEY")
        val confirm = arguments?.getString("CONFIRM_KEY")
        val retry = arguments?.getString("RETRY_KEY")
        val notNow = arguments?.getString("NOT_NOW_KEY")
        // canRetry is null when arguments is null and false when the key is absent, so the == true
        // checks below treat both cases as no retry.
        val canRetry = arguments?.getBoolean("CAN_RETRY_KEY", false)
        // Example: the canRetry overload with true shows tvConfirm and tvRetry and hides vSpace;
        // the text overloads never set the flag, so both buttons start hidden and vSpace is shown.
        binding.tvConfirm.visibility = if (canRetry  == true) View.VISIBLE else View.GONE
        binding.tvRetry.visibility = if (canRetry  == true) View.VISIBLE else View.GONE
        binding.vSpace.visibility = if (canRetry == true) View.GONE else View.VISIBLE
        // Non-empty content hides tvRetry even when canRetry made it visible.
        if (!content.isNullOrEmpty()) {
           binding.tvRetry.visibility = View.GONE
           binding.tvContent.text = content
        }
        if (!confirm.isNullOrEmpty() || !retry.isNullOrEmpty()) {
            // retry wins over confirm whenever it is non-null, even if it is empty. Example:
            // retryText "Retry" sets tvConfirm to Retry. Inside this branch at least one string is
            // non-empty, so the next line always gives VISIBLE, undoing the GONE set above.
            binding.tvConfirm.text = retry ?: confirm
            binding.tvConfirm.visibility = if (retry.isNullOrEmpty() && confirm.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initView() {
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            // parentFragmentManager is the FragmentManager passed to show, where the listener was
            // registered.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle().apply {
                putString(REQUEST_RESULT, REQUEST_CONFIRMED)
            })
            dismiss()
            }

        })
        binding.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            dismiss()
            }

        })
    }

    override fun onStart() {
        super.onStart()

        // Width is the screen width minus twice dp_70. Example: if dp_70 resolves to 210 px on a
        // 1080 px screen, the dialog is 660 px wide and its height wraps content.
        dialog?.window?.setLayout(
            ScreenUtils.getScreenWidth() - requireContext().resources.getDimensionPixelOffset(
                R.dimen.dp_70
            ) * 2, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
