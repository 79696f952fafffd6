/*
 * Shows a confirmation dialog that cannot be cancelled, fills its three texts from arguments and
 * reports the user's choice through the Fragment Result API. The companion's show registers the
 * caller's listener on the given FragmentManager under the caller's key. It then dismisses any
 * dialog already present under the same tag and shows a fresh one with the texts in its arguments.
 * Each button posts a bundle under REQUEST_KEY to parentFragmentManager, holding REQUEST_CANCEL or
 * REQUEST_CONFIRMED under REQUEST_RESULT. The listener therefore receives it only when the key
 * given to show equals REQUEST_KEY.
 */
package com.zaldatix.business.security.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import com.zaldatix.wallet.moduleSetting.databinding.DialogAllowBiometricBinding
import com.dz.ui.BaseDialogFragment

class BiometricAllowDialog : BaseDialogFragment<DialogAllowBiometricBinding>() {

    override fun initData() {
    }

    override fun initView() {
        // If arguments are missing or lack a key, the safe call yields null and that text view
        // shows nothing.
        binding.tvContent.text = arguments?.getString("CONTENT_KEY")
        binding.tvConfirm.text = arguments?.getString("CONFIRM_KEY")
        binding.tvCancel.text = arguments?.getString("CANCEL_KEY")

        // 监听点击事件，返回结果
        binding.tvCancel.setOnClickListener {
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_RESULT to REQUEST_CANCEL))
        }
        binding.tvConfirm.setOnClickListener {
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_RESULT to REQUEST_CONFIRMED))
        }
    }

    override fun subscribeUi() {
    }

    /**
     * Back presses and outside touches cannot close the dialog, so the user has to answer with one
     * of the two buttons.
     */
    override fun isCancelableDialog() = false
    override fun isCancelableTouchOutside() = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DialogAllowBiometricBinding.inflate(inflater, container, false)

    companion object {
        const val REQUEST_KEY = "delete_wallet"
        const val REQUEST_RESULT = "request_result"
        const val REQUEST_CANCEL = "request_cancel"
        const val REQUEST_CONFIRMED = "request_confirm"

        fun show(fragmentManager: FragmentManager, requestKey: String, lifecycleOwner: LifecycleOwner, listener: FragmentResultListener, content: String, confirm: String, cancel: String) {
            // Tying the listener to lifecycleOwner means results are delivered only while that
            // owner is at least started and the listener is dropped when it is destroyed;
            // registering again for the same key replaces the earlier listener.
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner, listener)
            // Dismissing a dialog already shown under the same tag keeps a second call to show
            // from stacking two copies.
            fragmentManager.findFragmentByTag("BiometricAllowDialog")?.let { oldFragment ->
                (oldFragment as DialogFragment).dismiss()
            }
            BiometricAllowDialog().apply {
                arguments = Bundle().apply {
                    putString("CONTENT_KEY", content)
                    putString("CONFIRM_KEY", confirm)
                    putString("CANCEL_KEY", cancel)
                }
            }.show(fragmentManager, "BiometricAllowDialog")
        }
    }
}
