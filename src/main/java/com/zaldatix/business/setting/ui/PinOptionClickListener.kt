/*
 * Click handler, written as a Kotlin function type, for the extra options beside a PinCodeDialog's
 * keypad. Option 0 starts biometric authentication when it is enabled, reporting to a
 * SecurityConfirmFunction bound to the dialog, and otherwise offers BiometricEnableDialog. Any
 * other option opens ForgotPinCodeDialog.
 */
package com.zaldatix.business.setting.ui

import android.view.View
import cn.jiguang.bz.z
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.ui.SecurityConfirmFunction

class PinOptionClickListener(
    private val fragment: PinCodeDialog,
    private val option: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (option) {
            0 -> {
                if (SecurityManager.isBiometricAuthEnabled()) {
                    SecurityManager.startAuth(
                        fragment.requireContext(),
                        SecurityConfirmFunction(fragment, 1)
                    )
                } else {
                    // Added to the PIN dialog's child fragment manager under the tag
                    // "BIOMETRIC_PROMPT", so its lifecycle follows the PIN dialog.
                    BiometricEnableDialog.show(
                        fragment.childFragmentManager,
                        "BIOMETRIC_PROMPT",
                        fragment.requireActivity(),
                        z())
                }
            }
            else -> {
                ForgotPinCodeDialog.show(fragment.childFragmentManager)
            }
        }
    }
}
