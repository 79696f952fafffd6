/*
 * A bottom-sheet dialog offering to turn on biometric authentication. It has an enable button and
 * a cancel button, and each is wired to its own BiometricEnableClickListener built from this
 * dialog and an index. Both show helpers first dismiss any fragment tagged BiometricEnableDialog
 * and then show a fresh one. The four-argument helper also registers a fragment result listener on
 * the fragment manager beforehand. The companion also holds shared string constants.
 */
package com.zaldatix.business.setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner

import com.zaldatix.wallet.moduleSetting.databinding.DialogBiometricEnableBinding
import com.dz.ui.BaseBottomSheetDialogFragment

class BiometricEnableDialog : BaseBottomSheetDialogFragment<DialogBiometricEnableBinding>() {

    companion object {
        const val REQUEST_KEY = "BIOMETRIC_PROMPT"
        const val REQUEST_RESULT = "REQUEST_RESULT"
        const val REQUEST_RETRY = "REQUEST_RETRY"
        const val REQUEST_CONFIRMED = "REQUEST_CONFIRMED"
        const val REQUEST_NOT_NOW = "REQUEST_NOT_NOW"

        /**
         * Registers no listener, so any result only reaches listeners set up elsewhere on this
         * fragment manager.
         */
        fun show(
            fragmentManager: FragmentManager
        ) {
            fragmentManager.findFragmentByTag("BiometricEnableDialog")?.let {
                (it as DialogFragment).dismiss()
            }
            BiometricEnableDialog().show(
                fragmentManager,
                "BiometricEnableDialog"
            )
        }

        fun show(
            fragmentManager: FragmentManager,
            requestKey: String,
            lifecycleOwner: LifecycleOwner,
            listener: FragmentResultListener
        ) {
            // Registering before showing ensures a result set under requestKey reaches this
            // listener. AndroidX replaces any earlier listener for the same key, delivers results
            // only while lifecycleOwner is at least STARTED, and drops the listener when
            // lifecycleOwner is destroyed.
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner, listener)
            fragmentManager.findFragmentByTag("BiometricEnableDialog")?.let {
                (it as DialogFragment).dismiss()
            }
            BiometricEnableDialog().show(
                fragmentManager,
                "BiometricEnableDialog"
            )
        }
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun subscribeUi() {

    }

    override fun initView() {
        // The indices 0 and 1 tell the two listener instances apart, one for enable and one for
        // cancel.
        binding.btnEnable.setOnClickListener(BiometricEnableClickListener(this, 0))
        binding.btnCancel.setOnClickListener(BiometricEnableClickListener(this, 1))
    }

    override fun initData() {
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogBiometricEnableBinding {
        return DialogBiometricEnableBinding.inflate(inflater, container, false)
    }
}
